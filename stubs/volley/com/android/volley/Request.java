// Stand-in for the volleyplus client library (not served): the base request. It carries the
// method, URL, form params and listeners; RequestQueue runs it over HttpURLConnection.
package com.android.volley;

import com.android.volley.error.VolleyError;

import java.util.Map;

public abstract class Request<T> {

    public interface Method {
        int POST = 1;
    }

    private final int method;
    private final String url;
    private final Response.ErrorListener errorListener;

    public Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Form fields of a POST body, read on the worker thread when the request is sent.
     */
    protected Map<String, String> getParams() {
        return null;
    }

    /**
     * This stand-in keeps no response cache, so every request goes to the network.
     */
    public final Request<?> setShouldCache(boolean shouldCache) {
        return this;
    }

    protected abstract T parseNetworkResponse(byte[] data);

    protected abstract void deliverResponse(T response);

    public void deliverError(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
