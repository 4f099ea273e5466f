package com.meldelia.levelup.beacon.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.meldelia.levelup.beacon.BeaconScanner;
import com.meldelia.levelup.beacon.BeaconScannerFactory;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.core.util.intent.IntentGuard;
import com.meldelia.levelup.core.storage.PreferenceStore;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Responsible for starting and stopping the BeaconScanner based on the
 * following Beacon preferences states.
 * <ul>
 * <li>{@code BEACON_SCAN_ENABLED}</li>
 * <li>{@code BATTERY_LOW}</li>
 * </ul>
 */
public class BeaconScanService extends IntentService {

    /**
     * The UUID of the beacon service.
     */
    public static final UUID beaconServiceUuid = UUID.fromString("56DB0365-A001-4062-9E4D-499D3B8ECCF3");

    /**
     * Absent, this extra reads as false, so preferences are only cleared when a caller asks.
     */
    private static final String deleteBeaconPreferencesExtra =
            ExtraKeys.getKey(BeaconScanService.class, "deleteBeaconPreferences");

    /**
     * Sets whether the battery-low and last-discovery preferences are cleared
     * before the scanning state is evaluated.
     *
     * @param intent The intent to set the flag on.
     * @param deleteBeaconPreferences Whether or not to delete preferences.
     */
    public static void putDeleteBeaconPreferences(final Intent intent,
            final boolean deleteBeaconPreferences) {
        intent.putExtra(deleteBeaconPreferencesExtra, deleteBeaconPreferences);
    }

    /* package */static volatile BeaconScannerFactory scannerProvider;

    /**
     * The time you have to wait between discoveries before the beacon
     * discovered intent is broadcast again.
     */
    /* package */static final long discoveryWindowMillis = TimeUnit.SECONDS.toMillis(60);

    /**
     * Static so one notifier is shared across service instances; it holds the application context
     * only.
     */
    private static BeaconDiscoveryNotifier notifier;

    private final BeaconScanner scanner;

    public BeaconScanService() {
        super(BeaconScanService.class.getSimpleName());

        if (null != scannerProvider) {
            // The scanner is chosen per instance when the service is constructed, so changing the
            // factory later affects only new instances.
            scanner = scannerProvider.create();
        } else {
            scanner = new BeaconScannerFactory().create();
        }
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        if ((null == intent) || IntentGuard.isGuarded(intent)) {
            return;
        }

        final Context context = getApplicationContext();

        // Clearing happens before the reads below so a reset battery-low counts as false right
        // away.
        if (intent.getBooleanExtra(deleteBeaconPreferencesExtra, false)) {
            PreferenceStore.remove(context, "com.meldelia.levelup.beacon.storage.preference.BATTERY_LOW");
            PreferenceStore.remove(context, "com.meldelia.levelup.beacon.storage.preference.BEACON_DISCOVERED_AT");
        }

        // Scanning defaults to enabled when the preference was never set, and battery defaults to
        // not low.
        final boolean scanningEnabled = PreferenceStore.getBoolean(
                context, "com.meldelia.levelup.beacon.storage.preference.BEACON_SCAN_ENABLED", true);
        final boolean lowBattery =
                PreferenceStore.getBoolean(context,
                        "com.meldelia.levelup.beacon.storage.preference.BATTERY_LOW", false);

        // Both conditions are needed to scan; either disabled or low battery stops the scanner.
        if (scanningEnabled && !lowBattery) {
            // The notifier is created lazily once and reused for every start.
            if (null == notifier) {
                notifier = new BeaconDiscoveryNotifier(context);
            }
            scanner.start(context, notifier);
        } else {
            scanner.stop(context);
        }
    }
}
