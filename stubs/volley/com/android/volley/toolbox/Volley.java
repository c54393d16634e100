// Stand-in for the volleyplus client library (not served): the queue factory. The stand-in
// queue keeps no disk cache, so the context is not needed.
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

public class Volley {

    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue();
    }
}
