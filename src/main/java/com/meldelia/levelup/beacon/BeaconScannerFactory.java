package com.meldelia.levelup.beacon;

import com.meldelia.levelup.core.util.SdkVersion;

/**
 * Factory for getting a BeaconScanner based on OS version.
 */
public final class BeaconScannerFactory {

    /**
     * Creates a beacon scanner.
     * <p/>
     * Beacon scanning is only available if the current device is running Lollipop or higher.
     *
     * @return Beacon scanner that runs based on conditional feature availability.
     */
    public static BeaconScanner create() {
        // Lollipop added the BLE scanner API; older systems get a scanner that ignores start and
        // stop.
        return SdkVersion.isAtLeastLollipop() ? BleBeaconScanner.INSTANCE : new NoOpBeaconScanner();
    }
}
