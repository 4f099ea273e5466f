package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;

import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;

/**
 * The context of push device registrations (the caller builds the request).
 */
public final class GcmDeviceRequestFactory extends AbstractRequestFactory {

    /**
     * @param context a context; its application context is kept.
     * @param accessTokenRetriever the token retriever.
     */
    public GcmDeviceRequestFactory(final Context context,
            final AccessTokenCacheRetriever accessTokenRetriever) {
        // The retriever is passed on so that requests built here can send the cached token.
        super(context, accessTokenRetriever);
    }
}
