package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;
import android.location.Location;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.RequestLocationProvider;

import java.util.Map;

/**
 * Builds the first page of all locations near a given point (see
 * {@link LocationListRequestFactory}).
 */
public final class LocationListRequestBuilder {

    /**
     * Builds the request.
     */
    private final LocationListRequestFactory factory;

    /**
     * The point to list near, or null.
     */
    private final Location location;

    /**
     * @param context a context.
     * @param accessTokenRetriever the token retriever.
     * @param locationProvider the activity's location provider.
     * @param location the point to list near, or null.
     * @param searchParameters more query parameters, or null.
     */
    public LocationListRequestBuilder(final Context context,
            final AccessTokenCacheRetriever accessTokenRetriever,
            final RequestLocationProvider locationProvider, final Location location,
            final Map<String, String> searchParameters) {
        // The factory gets 0 and the search parameters here; the point itself is kept apart and
        // passed only when the request is built.
        this.factory = new LocationListRequestFactory(context, accessTokenRetriever,
                locationProvider, 0, searchParameters);
        this.location = location;
    }

    /**
     * @return the request.
     */
    public AbstractRequest build() {
        // The stored point, which may be null, is handed to the factory on every call, so repeated
        // calls use the same point.
        return this.factory.buildRequest(this.location);
    }
}
