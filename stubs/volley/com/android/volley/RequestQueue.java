// Stand-in for the volleyplus client library (not served): each added request runs on a worker
// thread with HttpURLConnection (POST sends getParams() form-encoded in UTF-8); the parsed body,
// or the error, is delivered on the main looper.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.error.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Each added request runs on its own daemon thread, where a status outside 200–299 becomes a
 * VolleyError, and the parsed body or the error is delivered on the main looper.
 */
public class RequestQueue {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public <T> Request<T> add(final Request<T> request) {
        // Volley uses a fixed pool of dispatcher threads started by start(), with retries. This
        // stub starts one thread per request and never retries.
        Thread worker = new Thread(() -> perform(request), "volley-worker");
        worker.setDaemon(true);
        worker.start();
        return request;
    }

    private <T> void perform(final Request<T> request) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setUseCaches(false);
            if (request.getMethod() == Request.Method.POST) {
                connection.setRequestMethod("POST");
                byte[] body = encodeParams(request.getParams());
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                }
            }
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new VolleyError("HTTP " + status + " from " + request.getUrl());
            }
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    data.write(buffer, 0, n);
                }
            }
            final T result = request.parseNetworkResponse(data.toByteArray());
            mainHandler.post(() -> request.deliverResponse(result));
        } catch (Exception e) {
            final VolleyError error = e instanceof VolleyError ? (VolleyError) e : new VolleyError(e);
            mainHandler.post(() -> request.deliverError(error));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] encodeParams(Map<String, String> params) throws Exception {
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (encoded.length() > 0) {
                encoded.append('&');
            }
            encoded.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return encoded.toString().getBytes("UTF-8");
    }
}
