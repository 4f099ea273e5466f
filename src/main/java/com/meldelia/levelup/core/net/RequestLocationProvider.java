package com.meldelia.levelup.core.net;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Gives a request the device's location.
 */
public class RequestLocationProvider {

    /**
     * The context that reads the location.
     */
    private final Context context;

    /**
     * @param context a context; its application context is kept.
     */
    public RequestLocationProvider(final Context context) {
        // Keeping the application context means the provider holds no activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * @return the newest last known location of the enabled providers, or null when none is
     * known or the app may not read it.
     */
    public Location getLocation() {
        final LocationManager manager =
                (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            // Only enabled providers are asked, and any of them may have no last fix.
            for (final String provider : manager.getProviders(true)) {
                final Location location = manager.getLastKnownLocation(provider);
                // The fix with the latest timestamp wins, whatever its accuracy.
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
