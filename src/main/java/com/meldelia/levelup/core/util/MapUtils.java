package com.meldelia.levelup.core.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Whether the device can draw maps.
 */
public final class MapUtils {

    /**
     * The OpenGL ES version that maps need: 2.0.
     */
    private static final int GL_ES_2 = 0x20000;

    /**
     * Hidden constructor.
     */
    private MapUtils() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context a context.
     * @return whether the device supports OpenGL ES 2.0, which maps need.
     */
    public static boolean isMapSupported(final Context context) {
        // reqGlEsVersion keeps the major version in its upper 16 bits and the minor in its lower
        // 16. So 0x20000 is 2.0, and 3.0 (0x30000) passes as well.
        return GL_ES_2 <= ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getDeviceConfigurationInfo().reqGlEsVersion;
    }
}
