/*
 * Stores the battery-low flag sent by BatteryReceiver, then starts BeaconScanService, which reads
 * that flag to start or stop the scanner. The write must come before the service start so the scan
 * service sees the new value.
 */
package com.meldelia.levelup.beacon.service;

import android.app.IntentService;
import android.content.Intent;

import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.core.util.intent.IntentGuard;
import com.meldelia.levelup.core.storage.PreferenceStore;

/**
 * Sets the "is battery low" flag.
 */
public final class BatteryService extends IntentService {

    /**
     * The extra key is namespaced to this class by ExtraKeys; putBatteryLow and onHandleIntent
     * must both use it.
     */
    private static final String batteryLowExtra = ExtraKeys.getKey(BatteryService.class, "batteryLow");

    public static void putBatteryLow(final Intent intent, final boolean batteryLow) {
        intent.putExtra(batteryLowExtra, batteryLow);
    }

    public BatteryService() {
        super(BatteryService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        if ((null == intent) || IntentGuard.isGuarded(intent)) {
            return;
        }
        PreferenceStore.putBoolean(this, "com.meldelia.levelup.beacon.storage.preference.BATTERY_LOW",
                intent.getBooleanExtra(batteryLowExtra, false));

        final Intent serviceIntent = new Intent(this, BeaconScanService.class);
        BeaconScanService.putDeleteBeaconPreferences(serviceIntent, false);
        startService(serviceIntent);
    }
}
