/*
 * Robolectric tests of HomeMainActivity's scan list and of the checks made before a scan may
 * start. setUp readies the phone and loads three results into the shadow LE scanner, so each test
 * sees the same scan. home() builds the activity through setup and then idles, so the scan begun
 * on create has delivered its results before any assertion, and list() populates the ListView so
 * its rows can be read by position. Tests turn off GPS, Bluetooth, permissions or the BLE feature
 * before calling home(), then check which prompt appears and that the list fills only once it is
 * answered.
 */
package com.ixreno.andabattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.clj.fastble.data.BleDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen: scan, language, leaving and opening a pack. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final Battery weak = new Battery("BT-Weak", "00:11:22:33:44:01");
    private final Battery strong = new Battery("BT-Strong", "00:11:22:33:44:02");
    private final Battery other = new Battery("Headset", "00:11:22:33:44:03");

    @Before
    public void setUp() {
        Battery.phoneReady();
        ShadowBluetoothLeScanner scanner = shadowOf(Battery.adapter().getBluetoothLeScanner());
        // The headset has the strongest signal at -30, but only the two BT packs may be listed.
        scanner.addScanResult(weak.scanResult(-80));
        scanner.addScanResult(other.scanResult(-30));
        scanner.addScanResult(strong.scanResult(-40));
    }

    private static HomeMainActivity home() {
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
        Battery.idle();
        return home;
    }

    private static void gps(boolean on) {
        // Switches the GPS provider on the shadow LocationManager, which the home screen checks
        // before scanning.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    private static ListView list(Activity home) {
        ListView list = home.findViewById(R.id.list_device);
        // Lays out the adapter's rows so getChildAt returns them.
        shadowOf(list).populateItems();
        return list;
    }

    private static String name(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.txt_name)).getText().toString();
    }

    @Test
    public void scanListsOnlyBtDevicesStrongestFirstAndHidesProgressAtTheEnd() {
        HomeMainActivity home = home();
        View progress = home.findViewById(R.id.progressLoading);

        ListView list = list(home);
        // Two rows, the headset left out, with -40 sorted above -80.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("BT-Strong", name(list, 0));
        assertEquals("BT-Weak", name(list, 1));
        assertEquals(View.VISIBLE, progress.getVisibility());

        // A tap while the scan runs starts nothing.
        home.findViewById(R.id.scanTv).performClick();
        Battery.idle();
        assertNull(shadowOf(home).getNextStartedActivity());

        // Ten seconds on, the scan has ended and the progress spinner is hidden.
        Battery.idleFor(10_000);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void permissionsAreAskedFirstAndTheScanRunsOnceGranted() {
        // With location and scan permission denied, home() asks for them instead of scanning.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN);
        HomeMainActivity home = home();
        assertEquals(0, list(home).getAdapter().getCount());

        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.BLUETOOTH_SCAN));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // An array of zeros reports each permission as PERMISSION_GRANTED, which is 0.
        int[] granted = new int[asked.length];
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode, asked, granted);
        Battery.idle();

        assertEquals(2, list(home).getAdapter().getCount());
    }

    @Test
    public void gpsOffShowsTheDialogAndScansOnReturnWithGpsOn() {
        // GPS is off before home() runs, so the dialog appears at start.
        gps(false);
        HomeMainActivity home = home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, list(home).getAdapter().getCount());

        home.findViewById(R.id.scanTv).performClick();
        Battery.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        gps(true);
        // The result is RESULT_CANCELED, yet the list fills, so on return the screen checks GPS
        // again rather than the result code.
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null);
        Battery.idle();
        assertEquals(2, list(home).getAdapter().getCount());
    }

    @Test
    public void bluetoothOffAsksToTurnItOnAndScansOnOk() {
        // With Bluetooth off, home() asks to turn it on instead of scanning, and an OK result
        // starts the scan.
        shadowOf(Battery.adapter()).setEnabled(false);
        HomeMainActivity home = home();
        Intent enable = shadowOf(home).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());

        shadowOf(Battery.adapter()).setEnabled(true);
        shadowOf(home).receiveResult(enable, Activity.RESULT_OK, null);
        Battery.idle();
        assertEquals(2, list(home).getAdapter().getCount());
    }

    @Test
    public void withoutBleTheScanButtonToasts() {
        // Without the BLE feature the scan button only toasts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        HomeMainActivity home = home();
        home.findViewById(R.id.scanTv).performClick();
        assertEquals(home.getString(R.string.notsupported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLanguageChoiceRestartsHomeInThatLanguage() {
        HomeMainActivity home = home();
        home.findViewById(R.id.settingLan).performClick();
        Battery.idle();
        // Picking German finishes home and starts it again.
        ShadowDialog.getLatestDialog().findViewById(R.id.German).performClick();
        Battery.idle();

        assertTrue(home.isFinishing());
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeMainActivity.class.getName(), restart.getComponent().getClassName());
        // Building home from the restart intent shows the scan button in German.
        Activity german = Robolectric.buildActivity(HomeMainActivity.class, restart).setup().get();
        assertEquals("Suchen", ((TextView) german.findViewById(R.id.scanTv)).getText().toString());
    }

    @Test
    public void aSecondBackPressLeaves() {
        HomeMainActivity home = home();
        // The first back press only toasts; a second finishes the screen.
        home.onBackPressed();
        assertEquals(home.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void tappingAListedPackStopsTheScanAndOpensIt() {
        HomeMainActivity home = home();
        // Drains any screen already started, so the next call sees only the one the tap opens.
        shadowOf(home).getNextStartedActivity();
        // Row 0 is BT-Strong, listed first by signal.
        list(home).getChildAt(0).performClick();

        assertEquals(View.GONE, home.findViewById(R.id.progressLoading).getVisibility());
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        BleDevice device = open.getParcelableExtra("key_data");
        assertEquals(strong.address, device.getKey());
    }

    @Test
    public void tappingAConnectedPackDisconnectsIt() {
        HomeMainActivity home = home();
        // BT-Strong is opened and linked before its row is tapped.
        MainActivity pack = strong.open().get();
        strong.link();

        list(home).getChildAt(0).performClick();
        Battery.idle();

        // Tapping a connected pack opens nothing and finishes its open battery screen.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(pack.isFinishing());
    }
}
