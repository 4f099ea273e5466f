package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;

/**
 * The context of category requests, which send no access token (the caller builds the request).
 */
public final class CategoryRequestFactory extends AbstractRequestFactory {

    /**
     * @param context a context; its application context is kept.
     */
    public CategoryRequestFactory(final Context context) {
        // null: requests built in this context send no access token.
        super(context, null);
    }
}
