package com.meldelia.levelup.core.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Identifies the device.
 */
public final class DeviceInfo {

    /**
     * Hidden constructor.
     */
    private DeviceInfo() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context the context.
     * @return the device's {@link Settings.Secure#ANDROID_ID}, or null when it has none.
     */
    public static String getDeviceId(final Context context) {
        // The setting is read on every call; nothing is cached here.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
