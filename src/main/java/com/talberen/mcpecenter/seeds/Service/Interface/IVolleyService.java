/*
 * Supplies a Volley RequestQueue for a Context, for issuing HTTP requests.
 */
package com.talberen.mcpecenter.seeds.Service.Interface;

import android.content.Context;

import com.android.volley.RequestQueue;

public interface IVolleyService {
    RequestQueue getRequestQueue(Context context);
}
