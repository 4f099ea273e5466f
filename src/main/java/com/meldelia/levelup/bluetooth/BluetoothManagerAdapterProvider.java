package com.meldelia.levelup.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;

/**
 * Indirection for getting a {@link BluetoothAdapter} on devices that potentially support
 * {@link BluetoothManager}.
 *
 */
public final class BluetoothManagerAdapterProvider implements LeAdapterProvider {

    /**
     * Compat shim.
     */
    final LeCompat mCompat;

    /**
     * Bluetooth manager for devices that support it.
     */
    final BluetoothManager mManager;

    /**
     * Constructs a provider for {@link BluetoothAdapter} on supported devices.
     *
     * @param pCompat compat shim
     * @param pManager Bluetooth manager for devices that support BLE.
     */
    public BluetoothManagerAdapterProvider(final LeCompat pCompat, final BluetoothManager pManager) {
        // Both references are stored as given; a null manager fails later in getAdapter.
        mCompat = pCompat;
        mManager = pManager;
    }

    /**
     * Fetches the current {@link BluetoothAdapter} if it is available.
     *
     * @return the adapter or null if not available
     */
    @Override
    public LeAdapter getAdapter() {
        final BluetoothAdapter adapter = mManager.getAdapter();
        // A device with no Bluetooth adapter gives null, which callers take to mean scanning is
        // unavailable.
        return adapter != null ? new BluetoothLeAdapter(adapter) : null;
    }
}
