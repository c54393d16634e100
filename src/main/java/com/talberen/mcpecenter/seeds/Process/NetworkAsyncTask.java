/*
 * Subclasses supply the URL, the form parameters and the handling of the answer. The constructor
 * injects the Volley service from the app component, so construction must come before execute. No
 * AsyncTask is involved: execute puts a new uncached request on the activity's Volley queue each
 * time it is called.
 */
package com.talberen.mcpecenter.seeds.Process;

import android.app.Activity;

import com.android.volley.Request;
import com.android.volley.request.StringRequest;
import com.talberen.mcpecenter.seeds.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.seeds.Service.Interface.IVolleyService;

import java.util.Map;

import javax.inject.Inject;

/**
 * One POST of getListParams() to getAPI_URL(). The body reaches Response on the main thread; a
 * failure reaches ErrorResponse, which does nothing unless overridden.
 */
public abstract class NetworkAsyncTask {
    @Inject
    IVolleyService volleyService;
    private Activity activity;

    public NetworkAsyncTask(Activity activity) {
        this.activity = activity;
        ((MineCraftApp) activity.getApplication()).getGeneralComponent().Inject(this);
    }

    public abstract void Response(String response);

    public abstract Map<String, String> getListParams();

    public abstract String getAPI_URL();

    public void ErrorResponse(String message) {
    }

    public void execute() {
        StringRequest request = new StringRequest(Request.Method.POST, getAPI_URL(),
                response -> Response(response), error -> ErrorResponse(error.getMessage())) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the request body.
                return getListParams();
            }
        };
        // Uncached, so each execute reaches the server.
        request.setShouldCache(false);
        volleyService.getRequestQueue(activity).add(request);
    }
}
