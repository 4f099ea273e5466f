package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;

import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;

/**
 * What requests are built with: the application context and the access token retriever.
 */
public class RequestContext {

    /**
     * The application context.
     */
    public final Context context;

    /**
     * Reads the access token when a request is sent; null for requests that send none.
     */
    public final AccessTokenCacheRetriever accessTokenRetriever;

    /**
     * @param context a context; its application context is kept.
     * @param accessTokenRetriever the token retriever, or null.
     */
    public RequestContext(final Context context,
            final AccessTokenCacheRetriever accessTokenRetriever) {
        // The application context is kept instead of the given one, so requests can outlive an
        // activity without holding on to it.
        this.context = context.getApplicationContext();
        // Not checked; null is allowed, as LocationRequestFactory passes it.
        this.accessTokenRetriever = accessTokenRetriever;
    }
}
