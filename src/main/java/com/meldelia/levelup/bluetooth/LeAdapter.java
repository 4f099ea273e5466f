package com.meldelia.levelup.bluetooth;

import android.annotation.TargetApi;
import android.os.Build;

/**
 * Wrapper for {@link android.bluetooth.BluetoothAdapter}.
 */
public interface LeAdapter {

    /**
     * Check if Bluetooth is currently enabled and ready for use.
     *
     * @return true if the local adapter is turned on
     */
    boolean isEnabled();

    /**
     * Returns the LeScanner object for scanning peripheral Bluetooth devices. If Bluetooth is not
     * enabled on this device, null is returned.
     *
     * @return BluetoothLeScanner or null, if Bluetooth is not enabled.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    LeScanner getScanner();
}
