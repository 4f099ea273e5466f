package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;

/**
 * The context of location requests, which send no access token (the caller builds the request).
 */
public final class LocationRequestFactory extends AbstractRequestFactory {

    /**
     * @param context a context; its application context is kept.
     */
    public LocationRequestFactory(final Context context) {
        // No token retriever, so requests built from this context send no access token.
        super(context, null);
    }
}
