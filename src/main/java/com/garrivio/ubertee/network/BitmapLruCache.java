/*
 * In-memory bitmap cache keyed by image URL, which Volley's ImageLoader consults before fetching
 * an image and fills after decoding one.
 */
package com.garrivio.ubertee.network;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

class BitmapLruCache implements ImageLoader.ImageCache {

    private final LruCache<String, Bitmap> cache;
    final VolleySingleton volleySingleton;

    BitmapLruCache(VolleySingleton volleySingleton) {
        this.volleySingleton = volleySingleton;
        // LruCache's default sizeOf counts entries rather than bytes, so at most 20 bitmaps are
        // kept whatever their size, and the least recently used is evicted first.
        this.cache = new LruCache<>(20);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }
}
