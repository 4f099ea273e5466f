package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.core.net.request.factory.LocationListRequestFactory;

/**
 * Refreshes the first page of a {@link LocationsListActivity}'s list.
 */
final class LocationsListRefreshRunnable implements Runnable {

    /**
     * The activity.
     */
    private final LocationsListActivity activity;

    /**
     * @param activity the activity.
     */
    LocationsListRefreshRunnable(final LocationsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Builds a new first-page request on every run. The activity's factory must be a
        // LocationListRequestFactory, or the cast fails.
        this.activity.startRequest(((LocationListRequestFactory) this.activity
                .createRequestFactory(this.activity)).buildRequest());
    }
}
