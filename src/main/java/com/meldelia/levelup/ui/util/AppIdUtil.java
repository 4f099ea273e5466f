package com.meldelia.levelup.ui.util;

import android.content.Context;

import com.meldelia.levelup.R;
import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * The id of this (white-label) app on the web API.
 */
public final class AppIdUtil {

    /**
     * Hidden constructor.
     */
    private AppIdUtil() {
        // Throwing means that even a reflective call cannot make an instance.
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context the context.
     * @return the app id: integer resource levelup_app_id.
     */
    public static long getAppId(final Context context) {
        // getInteger returns an int, which is widened to long. The app id therefore stays within
        // int range.
        return context.getResources().getInteger(R.integer.levelup_app_id);
    }
}
