/*
 * Uses the loader manager to build a location list request off the main thread, then hands the
 * request to the activity, which starts it. The activity's request factory supplies the first page
 * as the default request and the following page for a given uri.
 */
package com.meldelia.levelup.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.request.factory.LocationListRequestFactory;
import com.meldelia.levelup.core.net.request.source.RequestSource;
import com.meldelia.levelup.ui.loader.RequestLoader;

/**
 * Builds a location list activity's list request (its first page) in the background and starts
 * it.
 */
final class RefreshLoaderCallbacks implements LoaderCallbacks<AbstractRequest> {

    /**
     * The activity.
     */
    private final AbstractLocationListActivity activity;

    /**
     * @param activity the activity.
     */
    RefreshLoaderCallbacks(final AbstractLocationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public Loader<AbstractRequest> onCreateLoader(final int id, final Bundle args) {
        // Held in a final local so the anonymous source below can call it; the cast assumes the
        // activity's factory is a location list factory.
        final LocationListRequestFactory factory =
                (LocationListRequestFactory) this.activity.createRequestFactory(this.activity);
        // The uri provider answers null for every key; the two overrides send the default request
        // and a uri's request to the factory.
        return new RequestLoader(this.activity, new RequestSource(new RequestSource.UriProvider() {

            @Override
            public Uri getUri(final String key) {
                return null;
            }
        }, null) {

            @Override
            public AbstractRequest createDefaultRequest() {
                return factory.buildRequest();
            }

            @Override
            public AbstractRequest createRequest(final Uri uri) {
                return factory.buildNextPageRequest(uri);
            }
        });
    }

    @Override
    public void onLoadFinished(final Loader<AbstractRequest> loader,
            final AbstractRequest request) {
        // Runs on the main thread once the request has been built in the background.
        this.activity.startRequest(request);
    }

    @Override
    public void onLoaderReset(final Loader<AbstractRequest> loader) {
        // The request is started once it is loaded; nothing is kept.
    }
}
