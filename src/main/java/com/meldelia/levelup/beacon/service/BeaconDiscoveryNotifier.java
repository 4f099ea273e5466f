package com.meldelia.levelup.beacon.service;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.meldelia.levelup.beacon.BeaconListener;
import com.meldelia.levelup.core.storage.PreferenceStore;

/**
 * Broadcasts the beacon discovered action within the app's own package when
 * a beacon is found, at most once per discovery window. This should really
 * *NOT* be accessed outside of the beacon service.
 */
final class BeaconDiscoveryNotifier implements BeaconListener {

    private final Context appContext;

    /**
     * @param context The context to use.
     */
    public BeaconDiscoveryNotifier(final Context context) {
        // Holding only the application context avoids keeping a shorter-lived context alive.
        appContext = context.getApplicationContext();
    }

    @Override
    public void onBeaconFound(final String majorId, final String minorId) {
        // The time is stored as a string; -1 means no discovery yet or cleared at boot.
        final String beaconDiscoveredAt =
                PreferenceStore.getString(appContext,
                        "com.meldelia.levelup.beacon.storage.preference.BEACON_DISCOVERED_AT",
                        Long.toString(-1));
        final long discoveredRealtime =
                beaconDiscoveredAt == null ? -1 : Long.valueOf(beaconDiscoveredAt);
        /**
         * The time that the beacon was found. This is specifically
         * {@code elapsedRealtime} based. You will not be able to call
         * {@link Calendar#setTimeInMillis(long)} with this value.
         */
        final long currentRealtime = SystemClock.elapsedRealtime();

        // A broadcast goes out on first discovery or once more than 60000 ms have passed; at
        // exactly 60000 ms it is still suppressed.
        if ((-1 == discoveredRealtime)
                || ((currentRealtime - discoveredRealtime) > BeaconScanService.discoveryWindowMillis)) {
            // The time is recorded before broadcasting, so repeated callbacks inside the window
            // are dropped.
            PreferenceStore.putString(appContext,
                    "com.meldelia.levelup.beacon.storage.preference.BEACON_DISCOVERED_AT",
                    Long.toString(currentRealtime));

            // Construct a beacon broadcast intent.
            final Intent intent = new Intent(
                    "com.meldelia.levelup.beacon.intent.action.BEACON_DISCOVERED");
            intent.putExtra("com.meldelia.levelup.beacon.intent.extra.MAJOR_ID", majorId);
            intent.putExtra("com.meldelia.levelup.beacon.intent.extra.MINOR_ID", minorId);
            // Limiting the broadcast to this package keeps other apps from receiving the beacon
            // IDs.
            intent.setPackage(appContext.getPackageName());
            appContext.sendBroadcast(intent);
        }
    }
}
