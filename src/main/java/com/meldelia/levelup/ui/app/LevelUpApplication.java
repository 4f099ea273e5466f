package com.meldelia.levelup.ui.app;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application: it holds the app's one volley {@link RequestQueue}, made on first use.
 */
public final class LevelUpApplication extends Application implements RequestQueueProvider {

    /**
     * The request queue; null until first asked for.
     */
    private RequestQueue requestQueue;

    /**
     * Synchronized so that two threads asking at the same moment cannot each build and start a
     * queue.
     */
    @Override
    public synchronized RequestQueue getRequestQueue() {
        if (null == this.requestQueue) {
            // This is the application, so the queue holds no activity.
            this.requestQueue = Volley.newRequestQueue(this);
        }

        return this.requestQueue;
    }
}
