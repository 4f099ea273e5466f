package com.meldelia.levelup.ui.util;

import android.content.Context;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * The screen security override (a QuickPay setting that allows screen captures of the code).
 */
public final class ScreenSecurityUtil {

    /**
     * Hidden constructor.
     */
    private ScreenSecurityUtil() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context the context.
     * @return the override, or null: this build configures none.
     */
    public static Object getOverride(final Context context) {
        // This always returns null, so callers only ever meet the no-override case.
        return null;
    }
}
