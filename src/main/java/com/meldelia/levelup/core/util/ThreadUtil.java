package com.meldelia.levelup.core.util;

import android.os.Looper;

/**
 * Guards blocking work against running on the main thread.
 */
public final class ThreadUtil {

    /**
     * Hidden constructor.
     */
    private ThreadUtil() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param operation the blocking operation, for the message.
     * @throws IllegalStateException if called on the main thread.
     */
    public static void assertNotMainThread(final String operation) {
        // myLooper() is null on threads without a looper, so those never equal the main looper and
        // pass.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(operation + " must not run on the main thread");
        }
    }
}
