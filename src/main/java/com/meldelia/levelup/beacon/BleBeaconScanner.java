package com.meldelia.levelup.beacon;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.meldelia.levelup.beacon.service.BeaconScanService;
import com.meldelia.levelup.bluetooth.BluetoothManagerAdapterProvider;
import com.meldelia.levelup.bluetooth.LeAdapter;
import com.meldelia.levelup.bluetooth.LeAdapterProvider;
import com.meldelia.levelup.bluetooth.LeCompat;
import com.meldelia.levelup.bluetooth.LeScanner;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Implementation of {@link BeaconScanner} that scans for Bluetooth Low Energy beacons.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
enum BleBeaconScanner implements BeaconScanner {
    /**
     * A single instance, so start and stop always act on the same callback and listener.
     */
    INSTANCE;

    /**
     * The filters for scanning for filter data.
     */
    private static final List<ScanFilter> filters;

    /**
     * The settings to configure the scan, using the low power scan mode.
     */
    private static final ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build();

    /**
     * Reference to the scan callback, which receives the scan results.
     */
    private final ScanCallback callback = new BeaconScanCallback(this);

    /**
     * The current listener. Volatile so that the scan callback sees the latest value.
     */
    volatile BeaconListener listener;

    /**
     * The LeCompat object passed to the adapter provider.
     */
    static LeCompat compat = new LeCompat();

    static {
        // We only want scan results that match our beacon UUID; the major and minor values are
        // masked out.
        final int filterDataBytes = 2 /* prefix */ + 16 /* UUID */ + 2 /* major */ + 2 /* minor */;
        // 22 bytes: 2 prefix, 16 UUID, 2 major, 2 minor, matching the manufacturer data layout.
        final ByteBuffer data = ByteBuffer.allocate(filterDataBytes);
        // Prefix 0x0215.
        data.putShort((short) 533);
        // The UUID is written most significant bits first, big-endian, as it appears in the
        // advertisement.
        final UUID beaconUuid = BeaconScanService.beaconServiceUuid;
        // ByteBuffer defaults to big-endian byte order.
        final ByteBuffer uuidBuffer = ByteBuffer.wrap(new byte[16]);
        uuidBuffer.putLong(beaconUuid.getMostSignificantBits());
        uuidBuffer.putLong(beaconUuid.getLeastSignificantBits());
        data.put(uuidBuffer.array());

        // The mask matches the prefix and the UUID.
        final byte[] filterMask = new byte[filterDataBytes];
        // we want to ignore the last four bytes since they represent the major and minor
        Arrays.fill(filterMask, 0, 18, (byte)0xFF);

        // Manufacturer id 0x004C.
        final ScanFilter filter = new ScanFilter.Builder()
                .setManufacturerData(76, data.array(), filterMask)
                .build();
        // Only the first 18 bytes (prefix and UUID) must match; the major and minor bytes have a
        // zero mask.
        filters = Arrays.asList(filter);
    }

    /**
     * Starts searching for beacon advertisements.
     * <p/>
     * If Bluetooth is turned off, nothing happens.
     *
     * @param context to fetch the bluetooth adapter from.
     * @param pListener for beacon found events.
     * @see #stop(Context)
     * @see ScanFilter
     */
    @Override
    public synchronized void start(final Context context, final BeaconListener pListener) {
        // The listener is set before scanning starts, so the first result already has a target.
        listener = pListener;

        final LeScanner scanner = findScanner(context);
        if (scanner != null) {
            try {
                // The same callback instance is used for every start, so starting again while a
                // scan runs may report an already-started failure.
                scanner.startScan(filters, settings, callback);
            } catch (final IllegalStateException e) {
                // Ignored: the adapter is not in a state to scan.
            }
        }
    }

    /**
     * Stops searching for beacon advertisements and releases the listener. If
     * Bluetooth is turned off, nothing happens.
     *
     * @param context from which to fetch the Bluetooth adapter.
     * @see #start(Context, BeaconListener)
     */
    @Override
    public synchronized void stop(final Context context) {
        final LeScanner scanner = findScanner(context);
        if (scanner != null) {
            try {
                scanner.stopScan(callback);
            } catch (final IllegalStateException e) {
                // Ignored: the adapter is not in a state to stop the scan.
            }
        }

        // The listener is cleared after stopping, so late results find null and are dropped.
        listener = null;
    }

    /**
     * Returns null when any of these is missing: the BLE feature, the manager, the adapter, the
     * enabled state, or the scanner.
     */
    private static LeScanner findScanner(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return null;
        }
        final BluetoothManager manager =
                (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        final LeAdapterProvider provider =
                manager != null ? new BluetoothManagerAdapterProvider(compat, manager) : null;
        if (provider == null) {
            return null;
        }
        final LeAdapter adapter = provider.getAdapter();
        if (adapter == null) {
            return null;
        }

        if (!adapter.isEnabled()) {
            return null;
        }
        return adapter.getScanner();
    }
}
