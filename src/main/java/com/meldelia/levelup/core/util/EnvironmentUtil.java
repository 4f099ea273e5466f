package com.meldelia.levelup.core.util;

import android.os.Build;

/**
 * The push library's platform version checks.
 */
public final class EnvironmentUtil {

    /**
     * Hidden constructor.
     */
    private EnvironmentUtil() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @return true on Honeycomb (API 11) and later.
     */
    public static boolean isSdkAtLeastHoneycomb() {
        // The comparison is >=, so API 11 itself counts.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
