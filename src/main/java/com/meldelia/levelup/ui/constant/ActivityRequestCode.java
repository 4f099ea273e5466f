package com.meldelia.levelup.ui.constant;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * The request codes of {@link com.meldelia.levelup.ui.util.ActivityRequestCode} under the name
 * some callers use.
 */
public final class ActivityRequestCode {

    /**
     * The user permissions request screen.
     */
    public static final com.meldelia.levelup.ui.util.ActivityRequestCode PERMISSIONS_REQUEST =
            com.meldelia.levelup.ui.util.ActivityRequestCode.PERMISSIONS_REQUEST;

    /**
     * Hidden constructor.
     */
    private ActivityRequestCode() {
        throw UtilityClassException.forClass(getClass());
    }
}
