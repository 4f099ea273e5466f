package com.meldelia.levelup.bluetooth;

import android.annotation.TargetApi;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.os.Build;

import java.util.List;

/**
 * Wrapper for {@link android.bluetooth.le.BluetoothLeScanner}.
 *
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public interface LeScanner {

    /**
     * Start Bluetooth LE scan. The scan results will be delivered through <code>callback</code>.
     *
     * @param filters - {@link ScanFilter}s for finding exact BLE devices.
     * @param settings - Settings for the scan.
     * @param callback - Callback used to deliver scan results.
     */
    void startScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback callback);

    /**
     * Stops an ongoing Bluetooth LE scan.
     *
     * @param callback - {@link ScanCallback} used to also start the scan.
     */
    void stopScan(ScanCallback callback);
}
