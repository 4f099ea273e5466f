package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;

import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;

/**
 * The context of a location's web link requests, which send the cached access token.
 */
public final class WebLinkRequestFactory extends AbstractRequestFactory {

    /**
     * @param context a context; its application context is kept.
     */
    public WebLinkRequestFactory(final Context context) {
        // This factory makes its own retriever, so callers need not pass one.
        super(context, new AccessTokenCacheRetriever());
    }
}
