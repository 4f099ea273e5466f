package com.meldelia.levelup.bluetooth;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.os.Build;

/**
 * Wraps the platform adapter so scanning code depends only on the LeAdapter interface.
 */
final class BluetoothLeAdapter implements LeAdapter {

    /**
     * The wrapped {@link BluetoothAdapter}.
     */
    final BluetoothAdapter mAdapter;

    /**
     * @param pAdapter - The adapter to wrap.
     */
    BluetoothLeAdapter(final BluetoothAdapter pAdapter) {
        mAdapter = pAdapter;
    }

    /**
     * Check if Bluetooth is currently enabled and ready for use.
     *
     * @return true if the local adapter is turned on
     */
    @Override
    public boolean isEnabled() {
        return mAdapter.isEnabled();
    }

    /**
     * Returns the LeScanner object for scanning peripheral Bluetooth devices. If Bluetooth is not
     * enabled on this device, null is returned.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LeScanner getScanner() {
        final BluetoothLeScanner scanner = mAdapter.getBluetoothLeScanner();
        // The platform returns no scanner while Bluetooth is off, so this can be null even when
        // isEnabled was true a moment before.
        return scanner != null ? new BluetoothLeScannerWrapper(scanner)  : null;
    }
}
