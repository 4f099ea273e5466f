package com.meldelia.levelup.ui.util;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * The device's location.
 */
public final class LocationHelper {

    /**
     * Hidden constructor.
     */
    private LocationHelper() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param activity the activity.
     * @return the newest last known location of the enabled providers, or null when none is
     * known or the app may not read it.
     */
    public static Location getLocation(final Activity activity) {
        final LocationManager manager =
                (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (final String provider : manager.getProviders(true)) {
                final Location location = manager.getLastKnownLocation(provider);
                if (null != location && (null == newest || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (final SecurityException e) {
            // The location permission is not granted: no location.
        }

        return newest;
    }
}
