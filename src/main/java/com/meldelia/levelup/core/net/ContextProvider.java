package com.meldelia.levelup.core.net;

import android.content.Context;

/**
 * The {@link RequestLocationProvider} under the name some callers use.
 */
public final class ContextProvider extends RequestLocationProvider {

    /**
     * @param context a context.
     */
    public ContextProvider(final Context context) {
        super(context);
    }
}
