package com.meldelia.levelup.beacon;

/**
 * Interface for listening to beacon searching events.
 */
public interface BeaconListener {

    /**
     * Notifier for when a beacon is found.
     *
     * @param beaconMajor Beacon major number.
     * @param beaconMinor Beacon minor number.
     */
    void onBeaconFound(String beaconMajor, String beaconMinor);
}
