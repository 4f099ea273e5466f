package com.meldelia.levelup.core.storage.provider;

import android.content.Context;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * Runs provider work on the calling thread.
 */
public final class ProviderRunner {

    /**
     * Hidden constructor.
     */
    private ProviderRunner() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context the context.
     * @param task the provider work; it has finished when this returns.
     */
    public static void run(final Context context, final Runnable task) {
        task.run();
    }
}
