/*
 * Watches for Bluetooth adapter state changes. Once the adapter has settled fully on or off, it
 * asks BeaconScanService to re-evaluate scanning without clearing the stored beacon preferences.
 * Turning-on, turning-off and error states cause no service call.
 */
package com.meldelia.levelup.beacon.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelia.levelup.beacon.service.BeaconScanService;
import com.meldelia.levelup.core.util.intent.IntentGuard;

/**
 * Watches for Bluetooth adapter changes, and starts/stops scanning as
 * appropriate.
 */
public final class BluetoothReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if ((null == intent) || IntentGuard.isGuarded(intent)) {
            return;
        }
        final String action = intent.getAction();
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            return;
        }
        // A missing state extra reads as ERROR, which matches neither settled state below, so
        // nothing is started.
        final int adapterState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                BluetoothAdapter.ERROR);

        String stateText;

        // Maps the state to a readable label; values outside the known constants become their
        // decimal text.
        switch (adapterState) {
            case BluetoothAdapter.STATE_OFF:
                stateText = "STATE_OFF";
                break;

            case BluetoothAdapter.STATE_TURNING_ON:
                stateText = "STATE_TURNING_ON";
                break;

            case BluetoothAdapter.STATE_TURNING_OFF:
                stateText = "STATE_TURNING_OFF";
                break;

            case BluetoothAdapter.STATE_ON:
                stateText = "STATE_ON";
                break;

            case BluetoothAdapter.ERROR:
                stateText = "ERROR";
                break;

            default:
                stateText = String.valueOf(adapterState);
        }

        // Only STATE_ON and STATE_OFF trigger work, so an on or off cycle starts the service once
        // for its final state rather than once for every step.
        if ((BluetoothAdapter.STATE_ON == adapterState)
                || (BluetoothAdapter.STATE_OFF == adapterState)) {
            final Intent serviceIntent = new Intent(context, BeaconScanService.class);
            BeaconScanService.putDeleteBeaconPreferences(serviceIntent, false);
            context.startService(serviceIntent);
        }
    }
}
