/*
 * Fetches a user's info by sending the user id as a request parameter to a fixed server endpoint,
 * through a one-off NetworkAsyncTask subclass. The raw response string is handed to the caller's
 * listener unchanged.
 */
package com.talberen.mcpecenter.seeds.Service.Implement;

import android.app.Activity;

import co.pamobile.pacore.Listener.NetworkAsyncListener;

import com.talberen.mcpecenter.seeds.Process.NetworkAsyncTask;
import com.talberen.mcpecenter.seeds.Service.Interface.IUserService;

import java.util.HashMap;
import java.util.Map;

public class UserService implements IUserService {
    @Override
    public void GetUserInfo(final Activity activity, String UserID, final NetworkAsyncListener networkAsyncListener) {
        // UserID is not final, so it is copied into a final local that the anonymous class below
        // can capture.
        final String user_id = UserID;
        NetworkAsyncTask networkAsyncTask = new NetworkAsyncTask(activity) {
            @Override
            public void Response(String response) {
                // Only OnSuccess is ever called from here, and the response is not parsed.
                networkAsyncListener.OnSuccess(response);
            }

            @Override
            public Map<String, String> getListParams() {
                Map<String, String> params = new HashMap<>();
                // The server reads the id under the key user_id.
                params.put("user_id", user_id);
                return params;
            }

            @Override
            public String getAPI_URL() {
                return "https://server.example/mine-craft-sv/index.php/login/get_user_info";
            }
        };
        networkAsyncTask.execute();
    }
}
