package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;

import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;

/**
 * The context of an order's interstitial requests (the caller builds the request).
 */
public final class InterstitialRequestFactory extends AbstractRequestFactory {

    /**
     * @param context a context; its application context is kept.
     * @param accessTokenRetriever the token retriever.
     */
    public InterstitialRequestFactory(final Context context,
            final AccessTokenCacheRetriever accessTokenRetriever) {
        // The retriever is passed on so that requests built here can send the cached token.
        super(context, accessTokenRetriever);
    }
}
