package com.meldelia.levelup.ui.loader;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.meldelia.levelup.ui.app.RequestQueueProvider;

/**
 * Creates instances of {@link ImageLoader}, a loader for images.
 */
public final class ImageLoaderFactory {

    /**
     * Creates an {@link ImageLoader} with a {@link BitmapLruCache}. The application's request queue
     * is used when the application provides one.
     *
     * @param context the context to use
     * @return an image loader
     */
    public static ImageLoader createImageLoader(final Context context) {
        // A RequestQueue supplied by the application is shared so images reuse the app's queue;
        // otherwise a new queue is created.
        final Context applicationContext = context.getApplicationContext();

        return new ImageLoader(
                applicationContext instanceof RequestQueueProvider
                        ? ((RequestQueueProvider) applicationContext).getRequestQueue() : Volley.newRequestQueue(context),
                new BitmapLruCache());
    }
}
