package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;

/**
 * Builds the request for the user's pending permissions request.
 */
public final class PermissionsRequestFactory extends AbstractRequestFactory {

    /**
     * @param context the context.
     * @param accessTokenRetriever gives the access token.
     */
    public PermissionsRequestFactory(final Context context,
            final AccessTokenCacheRetriever accessTokenRetriever) {
        super(context, accessTokenRetriever);
    }

    /**
     * @return GET v15 permissions_requests/pending: the user's oldest pending permissions request
     *         (404 when none is pending).
     */
    public AbstractRequest buildPermissionsRequest() {
        // A fixed path with no query and no body, so every call builds the same request. A 404
        // response means nothing is pending.
        return new LevelUpRequest(context, HttpMethod.GET, "v15", "permissions_requests/pending",
                null, null, accessTokenRetriever);
    }
}
