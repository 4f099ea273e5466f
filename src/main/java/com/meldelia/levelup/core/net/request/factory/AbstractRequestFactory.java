package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;

import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;

/**
 * Base of the request factories: a {@link RequestContext} that builds requests.
 */
public abstract class AbstractRequestFactory extends RequestContext {

    /**
     * @param context a context; its application context is kept.
     * @param accessTokenRetriever the token retriever, or null.
     */
    protected AbstractRequestFactory(final Context context,
            final AccessTokenCacheRetriever accessTokenRetriever) {
        // Requests built with a null retriever send no Authorization header.
        super(context, accessTokenRetriever);
    }
}
