package com.meldelia.levelup.beacon;

import android.content.Context;

/**
 * Interface for scanning for bluetooth beacons.
 *
 */
public interface BeaconScanner {

    /**
     * Starts a search for beacons.
     *
     * @param context to grab system services from.
     * @param listener for found events.
     */
    void start(final Context context, final BeaconListener listener);

    /**
     * Stops a search for beacons.
     *
     * @param context to grab system services from.
     */
    void stop(final Context context);
}
