package com.meldelia.levelup.ui.util;

import android.app.Activity;
import android.location.Location;

import com.meldelia.levelup.core.net.RequestLocationProvider;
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
        // Nothing is kept between calls; each call builds a new provider bound to this activity.
        return new RequestLocationProvider(activity).getLocation();
    }
}
