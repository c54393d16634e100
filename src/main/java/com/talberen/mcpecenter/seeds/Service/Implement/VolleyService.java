package com.talberen.mcpecenter.seeds.Service.Implement;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;

/**
 * Holds the app's one RequestQueue, made on the first call with the application context.
 */
public class VolleyService implements IVolleyService {
    private RequestQueue requestQueue;

    @Override
    public synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
