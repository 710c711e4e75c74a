/*
 * Process-wide holder of a single Volley RequestQueue and ImageLoader, created on the first
 * getInstance call. Network requests go through addToRequestQueue, and images go through
 * getImageLoader, whose decoded bitmaps are kept in a BitmapLruCache.
 */
package com.garrivio.ubertee.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class VolleySingleton {

    private static VolleySingleton instance;
    private static Context appContext;
    private final ImageLoader imageLoader;
    private RequestQueue requestQueue;

    private VolleySingleton(Context context) {

        // appContext must be set before getRequestQueue runs on the next line, because that call
        // builds the queue from it.
        appContext = context;

        requestQueue = getRequestQueue();
        imageLoader = new ImageLoader(requestQueue, new BitmapLruCache(this));
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used, reduced to its application context so no
            // Activity is held for the life of the process. Later calls ignore their argument.
            instance = new VolleySingleton(context.getApplicationContext());
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public RequestQueue getRequestQueue() {
        // Builds the queue lazily, so the constructor and later callers share one queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(appContext);
        }
        return requestQueue;
    }
}
