package com.meldelia.levelup.ui.loader;

import android.content.Context;

import com.a.a.a.ac;
import com.meldelia.levelup.ui.app.RequestQueueProvider;

/**
 * Creates instances of {@link com.a.a.a.m}, a loader for images.
 */
public final class ImageLoaderFactory {

    /**
     * Creates an {@link com.a.a.a.m} with a {@link BitmapLruCache}. The application's request queue
     * is used when the application provides one.
     *
     * @param context the context to use
     * @return an image loader
     */
    public static com.a.a.a.m createImageLoader(final Context context) {
        // A RequestQueue supplied by the application is shared so images reuse the app's queue;
        // otherwise a new queue is created.
        final Context applicationContext = context.getApplicationContext();

        return new com.a.a.a.m(
                applicationContext instanceof RequestQueueProvider
                        ? ((RequestQueueProvider) applicationContext).getRequestQueue() : ac.a(context),
                new BitmapLruCache());
    }
}
