package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;
import android.location.Location;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.RequestLocationProvider;
import com.meldelia.levelup.core.util.CoreUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the paged location list requests: GET v15 locations (all) or v15 apps/{appId}/locations
 * (the app's), near the device's location.
 */
public final class LocationListRequestFactory extends AbstractPagingRequestFactory {

    /**
     * Gives the device's location.
     */
    private final RequestLocationProvider locationProvider;

    /**
     * The app whose locations are listed, or 0 for all locations.
     */
    private final long appId;

    /**
     * More query parameters, or null.
     */
    private final Map<String, String> searchParameters;

    /**
     * @param context a context.
     * @param accessTokenRetriever the token retriever.
     * @param locationProvider gives the device's location.
     * @param appId the app whose locations are listed, or 0 for all locations.
     * @param searchParameters more query parameters, or null.
     */
    public LocationListRequestFactory(final Context context,
            final AccessTokenCacheRetriever accessTokenRetriever,
            final RequestLocationProvider locationProvider, final long appId,
            final Map<String, String> searchParameters) {
        super(context, accessTokenRetriever);
        this.locationProvider = locationProvider;
        this.appId = appId;
        this.searchParameters = searchParameters;
    }

    /**
     * Lists all locations.
     *
     * @param context a context.
     * @param accessTokenRetriever the token retriever.
     * @param locationProvider gives the device's location.
     */
    public LocationListRequestFactory(final Context context,
            final AccessTokenCacheRetriever accessTokenRetriever,
            final RequestLocationProvider locationProvider) {
        // appId 0 and no search parameters together mean all locations, unfiltered.
        this(context, accessTokenRetriever, locationProvider, 0, null);
    }

    /**
     * @return the first page's request, near the device's location.
     */
    public AbstractRequest buildRequest() {
        // The location is read again on every call, so each new first page is built around the
        // position the provider gives at that moment.
        return buildRequest(this.locationProvider.getLocation());
    }

    /**
     * @param location the point to list near, or null.
     * @return the first page's request.
     */
    /* package */ AbstractRequest buildRequest(final Location location) {
        // A copy is filled, so the caller's search parameters never gain lat and lng, and each
        // call starts again from the given map.
        final Map<String, String> query = null == this.searchParameters
                ? new HashMap<String, String>() : new HashMap<>(this.searchParameters);
        // With no location, no lat or lng is sent and only the search parameters go out.
        if (null != location) {
            // In %f form the value has six decimals: 42.3601 goes out as "42.360100".
            query.put("lat", CoreUtils.format("%f", location.getLatitude()));
            query.put("lng", CoreUtils.format("%f", location.getLongitude()));
        }
        // appId 0 selects the all-locations path; any other value, such as 12, gives
        // apps/12/locations. A GET carries no body, hence the null.
        return new LevelUpRequest(context, HttpMethod.GET, "v15", 0 == this.appId ? "locations"
                : CoreUtils.format("apps/%d/locations", this.appId), query, null,
                accessTokenRetriever);
    }
}
