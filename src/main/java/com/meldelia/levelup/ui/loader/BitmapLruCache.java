/*
 * Gives Volley's ImageLoader an in-memory bitmap cache keyed by URL. Reads and writes go straight
 * to a support LruCache, which evicts the least recently used entry once it is full and returns
 * null for a URL it does not hold.
 */
package com.meldelia.levelup.ui.loader;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public final class BitmapLruCache implements ImageLoader.ImageCache {

    /**
     * {@code LruCache} storing the cache; it holds at most 32 bitmaps.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(32);

    @Override
    public Bitmap getBitmap(final String url) {
        return this.cache.get(url);
    }

    @Override
    public void putBitmap(final String url, final Bitmap bitmap) {
        this.cache.put(url, bitmap);
    }
}
