/*
 * Turns the system battery-low and battery-okay broadcasts into a BatteryService call with the
 * matching flag. That service stores the flag and then has beacon scanning re-evaluated.
 */
package com.meldelia.levelup.beacon.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelia.levelup.beacon.service.BatteryService;
import com.meldelia.levelup.core.util.intent.IntentGuard;

/**
 * Attempts to detect whether the battery is low.
 */
public final class BatteryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if ((null == intent) || IntentGuard.isGuarded(intent)) {
            return;
        }

        final String action = intent.getAction();
        // Any other action, including a null one, falls through and starts nothing.
        if (Intent.ACTION_BATTERY_LOW.equals(action)) {
            startBatteryService(context, true);
        } else if (Intent.ACTION_BATTERY_OKAY.equals(action)) {
            startBatteryService(context, false);
        }
    }

    /**
     * The explicit intent reaches only BatteryService, and the flag travels under that service's
     * own extra key.
     */
    private static void startBatteryService(final Context context, final boolean batteryLow) {
        final Intent batteryIntent = new Intent(context, BatteryService.class);
        BatteryService.putBatteryLow(batteryIntent, batteryLow);
        context.startService(batteryIntent);
    }
}
