package com.meldelia.levelup.core.util;

import android.os.Build;

/**
 * Checks of the platform version the app runs on.
 */
public final class SdkVersion {

    /**
     * Hidden constructor.
     */
    private SdkVersion() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @return true on Lollipop (API 21) and later.
     */
    public static boolean isAtLeastLollipop() {
        // The comparison is >=, so API 21 itself counts.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * @return true on Ice Cream Sandwich (API 14) and later.
     */
    public static boolean isAtLeastIceCreamSandwich() {
        // The comparison is >=, so API 14 itself counts.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }
}
