package com.meldelia.levelup.ui.app;

import com.android.volley.RequestQueue;

/**
 * Implemented by the application: hands out its one volley {@link RequestQueue}.
 */
public interface RequestQueueProvider {

    /**
     * @return the application's request queue.
     */
    RequestQueue getRequestQueue();
}
