/*
 * Reacts to the app-initialize broadcast by asking BeaconScanService to decide again whether
 * scanning should run. It keeps the stored battery-low and discovery-time preferences.
 */
package com.meldelia.levelup.beacon.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelia.levelup.beacon.service.BeaconScanService;
import com.meldelia.levelup.core.util.intent.IntentGuard;

/**
 * A receiver for the app initialize action that uses the
 * {@link com.meldelia.levelup.beacon.service.BeaconScanService} to update the
 * beacon scanning state.
 */
public final class AppInitializeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Null, guarded and other-action intents are dropped. equals is called on the literal, so
        // a null action just fails the match.
        if ((null == intent)
                || IntentGuard.isGuarded(intent)
                || !"com.meldelia.levelup.core.intent.action.APP_INITIALIZE".equals(intent.getAction())) {
            return;
        }

        final Intent serviceIntent = new Intent(context, BeaconScanService.class);
        BeaconScanService.putDeleteBeaconPreferences(serviceIntent, false);
        context.startService(serviceIntent);
    }
}
