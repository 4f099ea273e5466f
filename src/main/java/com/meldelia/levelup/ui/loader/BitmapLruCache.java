package com.meldelia.levelup.ui.loader;

import android.graphics.Bitmap;
import android.support.v4.util.f;

import com.a.a.a.r;

/**
 * In-memory bitmap cache for the image loader, keyed by URL.
 */
public final class BitmapLruCache implements r {

    /**
     * {@code f} storing the cache.
     */
    private final f<String, Bitmap> cache = new f<String, Bitmap>();

    @Override
    public Bitmap a(final String url) {
        return this.cache.a(url);
    }

    @Override
    public void a(final String url, final Bitmap bitmap) {
        this.cache.a(url, bitmap);
    }
}
