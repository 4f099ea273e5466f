package com.meldelia.levelup.core.util;

import android.os.Build;

/**
 * Platform features that depend on the version.
 */
public final class SdkVersionUtil {

    /**
     * Hidden constructor.
     */
    private SdkVersionUtil() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @return true when the platform honours {@code WindowManager.LayoutParams.FLAG_SECURE}
     * (Honeycomb, API 11, and later).
     */
    public static boolean supportsSecureFlag() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
