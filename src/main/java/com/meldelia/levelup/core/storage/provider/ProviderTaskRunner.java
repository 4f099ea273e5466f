package com.meldelia.levelup.core.storage.provider;

import android.content.Context;

import com.meldelia.levelup.core.util.UtilityClassException;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs provider work in the background, one task after another.
 */
public final class ProviderTaskRunner {

    /**
     * Hidden constructor.
     */
    private ProviderTaskRunner() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * The background thread.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * @param context the context.
     * @param task the provider work; this returns without waiting for it.
     */
    public static void run(final Context context, final Runnable task) {
        // One shared thread runs tasks one at a time, in submission order, so a slow task delays
        // every later one.
        EXECUTOR.execute(task);
    }
}
