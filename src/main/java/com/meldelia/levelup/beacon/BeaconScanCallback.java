package com.meldelia.levelup.beacon;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Encapsulates the logic for parsing a scan result from a hardware scan.
 *
 */
final class BeaconScanCallback extends ScanCallback {

    final BleBeaconScanner scanner;

    BeaconScanCallback(final BleBeaconScanner pBeaconScanner) {
        scanner = pBeaconScanner;
    }

    /**
     * Handle a new result without worrying about how it was scanned.
     *
     * @param pScanResult to handle.
     * @param pCallbackType - how the callback fired.
     */
    @Override
    public void onScanResult(final int pCallbackType, final ScanResult pScanResult) {
        // Null results are skipped silently.
        if (null != pScanResult) {
            parseResult(pScanResult);
        }
    }

    /**
     * Handles a batch of scan results.
     *
     * @param pScanResults to handle.
     */
    @Override
    public void onBatchScanResults(final List<ScanResult> pScanResults) {
        if (null != pScanResults) {
            for (final ScanResult result : pScanResults) {
                if (null != result) {
                    parseResult(result);
                }
            }
        }
    }

    @Override
    public void onScanFailed(final int pErrorCode) {
        final String errorMessage;
        // The error name goes to the log, so a scan that the platform refused can be told apart.
        switch (pErrorCode) {
            case ScanCallback.SCAN_FAILED_ALREADY_STARTED:
                errorMessage = "SCAN_FAILED_ALREADY_STARTED";
                break;
            case ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                errorMessage = "SCAN_FAILED_APPLICATION_REGISTRATION_FAILED";
                break;
            case ScanCallback.SCAN_FAILED_INTERNAL_ERROR:
                errorMessage = "SCAN_FAILED_INTERNAL_ERROR";
                break;
            case ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED:
                errorMessage = "SCAN_FAILED_FEATURE_UNSUPPORTED";
                break;
            default:
                errorMessage = String.valueOf(pErrorCode);
                break;
        }
        Log.w("BeaconScanCallback", "scan failed: " + errorMessage);
    }

    /**
     * Checks the manufacturer data of the result and reports the beacon's major and minor
     * numbers to the current listener.
     *
     * @param pScanResult to handle.
     */
    private void parseResult(final ScanResult pScanResult) {
        final ScanRecord scanRecord = pScanResult.getScanRecord();

        byte[] beaconData = null;
        if (null != scanRecord) {
            beaconData = scanRecord.getManufacturerSpecificData(76);
            // Fewer than 22 bytes cannot hold the prefix, UUID, major and minor, so the result is
            // ignored.
            if (null == beaconData || beaconData.length < 22) {
                beaconData = null;
            }
        }

        if (null != beaconData) {
            // Major and minor follow the prefix and the UUID.
            final ByteBuffer byteBuffer = ByteBuffer.wrap(beaconData, 18, 4);
            final String major = String.valueOf(unsignedShort(byteBuffer.getShort()));
            final String minor = String.valueOf(unsignedShort(byteBuffer.getShort()));

            // Read once into a local so a stop running at the same time cannot make it null
            // between the check and the call.
            final BeaconListener currentListener = scanner.listener;
            if (null != currentListener) {
                currentListener.onBeaconFound(major, minor);
            }
        }
    }

    private static int unsignedShort(short value) {
        // Java shorts are signed; for example 0xFFFF reads as -1 and becomes 65535 here.
        return (value < 0) ? value & 0xFFFF : value;
    }
}
