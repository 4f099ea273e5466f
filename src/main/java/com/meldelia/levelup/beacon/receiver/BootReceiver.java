/*
 * After the device finishes booting, starts BeaconScanService with its preference-clearing flag
 * set. Scanning is then decided from a fresh battery-low and discovery-time state.
 */
package com.meldelia.levelup.beacon.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelia.levelup.beacon.service.BeaconScanService;
import com.meldelia.levelup.core.util.intent.IntentGuard;

/**
 * Starts the BeaconScanService when ALL of the following conditions are met:
 * <ul>
 * <li>Boot completed intent is received.</li>
 * </ul>
 */
public final class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if ((null == intent) || IntentGuard.isGuarded(intent)) {
            return;
        }

        final String action = intent.getAction();
        if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            final Intent serviceIntent = new Intent(context, BeaconScanService.class);
            // True clears BEACON_DISCOVERED_AT, which holds an elapsedRealtime value that restarts
            // from zero at boot, and BATTERY_LOW, which may still describe the battery before
            // shutdown.
            BeaconScanService.putDeleteBeaconPreferences(serviceIntent, true);
            context.startService(serviceIntent);
        }
    }
}
