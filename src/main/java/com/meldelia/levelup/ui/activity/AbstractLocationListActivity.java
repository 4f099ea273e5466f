package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.support.v4.app.LoaderManager;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.request.factory.AbstractRequestFactory;
import com.meldelia.levelup.ui.util.IdGenerator;

/**
 * Base for location list activities. Subclasses supply the request factory and the way a paging
 * request is started.
 */
public abstract class AbstractLocationListActivity extends AbstractLevelUpActivity {

    /**
     * The loader ID used with {@link #locationsCallbacks}.
     */
    protected static final int locationLoaderId = IdGenerator.nextId();

    /**
     * The loader ID used with {@link #refreshCallbacks}.
     */
    protected static final int listLoaderId = IdGenerator.nextId();

    /**
     * The last location received.
     */
    protected Location lastLocation;

    /**
     * Created with the activity, so posted work runs on that thread. Everything posted to it is
     * dropped in onPause.
     */
    final Handler handler = new Handler();

    protected final LocationsLoaderCallbacks locationsCallbacks = new LocationsLoaderCallbacks(this);

    protected final RefreshLoaderCallbacks refreshCallbacks = new RefreshLoaderCallbacks(this);

    protected abstract AbstractRequestFactory createRequestFactory(Context context);

    /**
     * Override to supply a refresh action.
     * 
     * @return the {@link Runnable}, or null by default.
     */
    protected Runnable getRefreshAction() {
        return null;
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        final LoaderManager manager = getSupportLoaderManager();
        // Run on every resume, after fragments resume, using the locations loader ID and
        // callbacks.
        manager.restartLoader(locationLoaderId, null, locationsCallbacks);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A null token removes every pending callback and message, so no queued work runs while
        // the activity is paused.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Start the retrieval of the specified request and take advantage of
     * built-in paging.
     * 
     * @param request the {@link AbstractRequest} to start.
     */

    protected abstract void startRequest(AbstractRequest request);

}
