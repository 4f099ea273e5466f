/*
 * Drives BeaconScanService with Bluetooth state and battery broadcasts and checks the LE scans
 * left active on the shadow scanner, including the manufacturer id of the scan filter. Each helper
 * sends a broadcast and then runs the services the app started, so every assertion sees the state
 * after the service has handled the change. Of two queued scan results, only the beacon with
 * BeaconScanService.beaconServiceUuid must come back as a BEACON_DISCOVERED broadcast, with its
 * major and minor as strings.
 */
package com.meldelia.levelup.beacon.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.meldelia.levelup.StartedServices;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Bluetooth and battery changes start or stop the BLE scan; a beacon in range reaches the notifier.
 */
@RunWith(RobolectricTestRunner.class)
public final class BeaconScanServiceTest {

    private Application app;
    private BluetoothAdapter adapter;
    private BluetoothLeScanner scanner;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // Fetched after enabling the adapter, because getBluetoothLeScanner returns null while
        // Bluetooth is off.
        scanner = adapter.getBluetoothLeScanner();
    }

    @Test
    public void bluetoothOffStartsNoScanAndOnStartsIt() {
        bluetooth(false);
        assertTrue(shadowOf(scanner).getActiveScans().isEmpty());

        bluetooth(true);
        assertEquals(1, shadowOf(scanner).getActiveScans().size());
        assertEquals(76, shadowOf(scanner).getActiveScans().get(0).scanFilters().get(0)
                .getManufacturerId());
    }

    @Test
    public void batteryLowStopsTheScanAndOkayRestartsIt() {
        bluetooth(true);
        battery(Intent.ACTION_BATTERY_LOW);
        assertTrue(shadowOf(scanner).getActiveScans().isEmpty());

        battery(Intent.ACTION_BATTERY_OKAY);
        assertEquals(1, shadowOf(scanner).getActiveScans().size());
    }

    @Test
    public void beaconInRangeReachesTheNotifier() {
        // Queued before Bluetooth turns on, so the results are delivered once the service starts
        // its scan; the second beacon's random UUID must be filtered out.
        shadowOf(scanner).addScanResult(beacon(BeaconScanService.beaconServiceUuid, 1, 65535));
        shadowOf(scanner).addScanResult(beacon(UUID.randomUUID(), 9, 9));
        bluetooth(true);

        final List<Intent> found = new ArrayList<>();
        for (final Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.meldelia.levelup.beacon.intent.action.BEACON_DISCOVERED"
                    .equals(intent.getAction())) {
                found.add(intent);
            }
        }
        assertEquals(1, found.size());
        assertEquals("1", found.get(0).getStringExtra(
                "com.meldelia.levelup.beacon.intent.extra.MAJOR_ID"));
        // 65535 is written as the short -1, two 0xFF bytes, so getting back "65535" means the
        // minor is read as an unsigned 16-bit value.
        assertEquals("65535", found.get(0).getStringExtra(
                "com.meldelia.levelup.beacon.intent.extra.MINOR_ID"));
    }

    /**
     * Turns the radio on or off and runs what the app starts on the state broadcast.
     *
     * @param on whether to turn it on.
     */
    private void bluetooth(final boolean on) {
        shadowOf(adapter).setEnabled(on);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(
                BluetoothAdapter.EXTRA_STATE, on ? BluetoothAdapter.STATE_ON
                        : BluetoothAdapter.STATE_OFF));
        StartedServices.run(BeaconScanService.class);
    }

    /**
     * Sends a battery broadcast and runs what the app starts on it.
     *
     * @param action the battery action.
     */
    private void battery(final String action) {
        app.sendBroadcast(new Intent(action));
        // BatteryService runs before BeaconScanService, so a scan service start made while it runs
        // is handled by the next call.
        StartedServices.run(BatteryService.class);
        StartedServices.run(BeaconScanService.class);
    }

    /**
     * @return a scan result of a beacon advertising the UUID, major and minor.
     */
    private ScanResult beacon(final UUID uuid, final int major, final int minor) {
        // Six fixed header bytes, then the UUID as two big-endian longs and major and minor as
        // big-endian shorts: 6 + 16 + 4 = 26 bytes, the allocated size.
        final ByteBuffer bytes = ByteBuffer.allocate(26).put((byte) 25).put((byte) 0xFF)
                .put((byte) 0x4C).put((byte) 0).put((byte) 0x02).put((byte) 0x15)
                .putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits())
                .putShort((short) major).putShort((short) minor);
        // ScanRecord.parseFromBytes builds the record from the raw bytes; the last two arguments
        // are the RSSI and the timestamp.
        return new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"),
                ScanRecord.parseFromBytes(bytes.array()), -60, 0L);
    }
}
