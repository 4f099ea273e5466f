package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;

import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;

/**
 * The context of access token requests (the caller builds the downgrade request).
 */
public final class AccessTokenRequestFactory extends AbstractRequestFactory {

    /**
     * @param context a context; its application context is kept.
     * @param accessTokenRetriever the token retriever.
     */
    public AccessTokenRequestFactory(final Context context,
            final AccessTokenCacheRetriever accessTokenRetriever) {
        // The retriever is passed on so that requests built here can send the cached token.
        super(context, accessTokenRetriever);
    }
}
