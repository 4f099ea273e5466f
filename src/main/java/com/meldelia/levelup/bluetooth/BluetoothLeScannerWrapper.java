package com.meldelia.levelup.bluetooth;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;

import java.util.List;

/**
 * Wrapper for {@link BluetoothLeScanner}.
 *
 */
final class BluetoothLeScannerWrapper implements LeScanner {

    /**
     * The wrapped {@link BluetoothLeScanner}.
     */
    final BluetoothLeScanner mScanner;

    /**
     * @param pScanner - The system's current scanner.
     */
    BluetoothLeScannerWrapper(final BluetoothLeScanner pScanner) {
        // Every call below forwards directly to this scanner without extra checks.
        mScanner = pScanner;
    }

    /**
     * Start Bluetooth LE scan. The scan results will be delivered through <code>callback</code>.
     *
     * @param pFilters - {@link ScanFilter}s for finding exact BLE devices.
     * @param pSettings - Settings for the scan.
     * @param pCallback - Callback used to deliver scan results.
     */
    @Override
    public void startScan(final List<ScanFilter> pFilters, final ScanSettings pSettings, final ScanCallback pCallback) {
        // The same callback object has to be passed to stopScan to end this scan.
        mScanner.startScan(pFilters, pSettings, pCallback);
    }

    /**
     * Stops an ongoing Bluetooth LE scan.
     *
     * @param pCallback - {@link ScanCallback} used to also start the scan.
     */
    @Override
    public void stopScan(final ScanCallback pCallback) {
        // Works only with the callback instance that was given to startScan.
        mScanner.stopScan(pCallback);
    }
}
