package com.meldelia.levelup.ui.location;

import android.content.Context;
import android.location.Location;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.net.RequestLocationProvider;

/**
 * Loads the device's last known location (null when none is known) each time it starts.
 */
public final class DeviceLocationLoader extends Loader<Location> {

    /**
     * @param context a context.
     */
    public DeviceLocationLoader(final Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        // The result is delivered at once on the calling thread, with no background load. It is
        // null when no location is known.
        deliverResult(new RequestLocationProvider(getContext()).getLocation());
    }
}
