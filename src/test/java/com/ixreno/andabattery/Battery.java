/*
 * Test helper for Robolectric. A Battery builds a fake BluetoothDevice with a GATT service. open
 * starts MainActivity for it, link answers the app's connection, send delivers notification data
 * and written reads back the app's last write. gatt() reads the GATT the app opened, so link,
 * send, written and drop work only after the screen has connected. Frame builds the reading text
 * that send delivers, and idle runs queued main-looper work after each step.
 */
package com.ixreno.andabattery;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.clj.fastble.data.BleDevice;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Plays a battery pack through Robolectric's Bluetooth shadows: a device that scans find, with the
 * FFF0 service whose FFF6 characteristic takes writes and sends notifications.
 */
final class Battery {
    /**
     * Kept in the same upper-case hex form that written returns.
     */
    static final String REQUEST = "3A3031353135303030304546457E";
    static final UUID FFF0 = uuid("fff0");
    static final UUID FFF6 = uuid("fff6");

    final String address;
    final BluetoothDevice device;
    final BluetoothGattService service;
    final BluetoothGattCharacteristic write;
    final BluetoothGattCharacteristic notify;

    Battery(String name, String address) {
        // The default pack uses FFF6 for both writing and notifying.
        this(name, address, FFF0, FFF6, FFF6);
    }

    Battery(String name, String address, UUID serviceUuid, UUID writeUuid, UUID notifyUuid) {
        this.address = address;
        device = adapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        write = characteristic(writeUuid);
        // With equal UUIDs, the same characteristic serves both roles and the service holds one.
        // Otherwise a second characteristic is added.
        notify = writeUuid.equals(notifyUuid) ? write : characteristic(notifyUuid);
    }

    static UUID uuid(String shortUuid) {
        // Expands a 16-bit short form into the Bluetooth base UUID, so fff0 becomes
        // 0000fff0-0000-1000-8000-00805f9b34fb.
        return UUID.fromString("0000" + shortUuid + "-0000-1000-8000-00805f9b34fb");
    }

    private BluetoothGattCharacteristic characteristic(UUID uuid) {
        // Every characteristic gets both write and notify properties, whichever role it plays.
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(c);
        return c;
    }

    static BluetoothAdapter adapter() {
        Application app = RuntimeEnvironment.getApplication();
        return ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /** Bluetooth on, BLE supported and every permission the app asks for granted. */
    static void phoneReady() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(adapter()).setEnabled(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
    }

    BleDevice bleDevice() {
        // A fixed RSSI of -50 and no scan record.
        return new BleDevice(device, -50, null);
    }

    ScanResult scanResult(int rssi) {
        // No scan record and a timestamp of 0; only the device and the given RSSI vary.
        return new ScanResult(device, null, rssi, 0);
    }

    /** Opens the battery screen for this pack, as the home screen's list does. */
    ActivityController<MainActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("key_data", bleDevice());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    BluetoothGatt gatt() {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        // The newest GATT, from the app's latest connect. With none yet, get(-1) throws.
        return gatts.get(gatts.size() - 1);
    }

    /** The pack answers the app's connect: the link comes up and the service is found. */
    void link() {
        ShadowBluetoothGatt gatt = shadowOf(gatt());
        // The service is registered before the connection is reported, so a discovery run after
        // the connection finds it.
        gatt.addDiscoverableService(service);
        // Lets a request to enable notifications on this characteristic succeed.
        gatt.allowCharacteristicNotification(notify);
        gatt.notifyConnection(address);
        // Runs the callbacks and work posted to the main looper before returning.
        idle();
    }

    /** Notifies the text in pieces of 20 characters, as the radio delivers it. */
    void send(String text) {
        // Steps of 20, with the last piece cut short: a 218-character frame goes out as 10 pieces
        // of 20 and one of 18.
        for (int i = 0; i < text.length(); i += 20) {
            byte[] piece = text.substring(i, Math.min(text.length(), i + 20)).getBytes();
            // Calls the callback the app registered directly, as if the radio had notified the
            // characteristic.
            shadowOf(gatt()).getGattCallback().onCharacteristicChanged(gatt(), notify, piece);
        }
        idle();
    }

    /** The last bytes the app wrote, as upper-case hex. */
    String written() {
        StringBuilder hex = new StringBuilder();
        for (byte b : shadowOf(gatt()).getLatestWrittenBytes()) {
            // Masking with 0xFF gives the unsigned value, so byte -1 prints as FF.
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }

    /** Taps the battery screen's edit button and enters the code in its dialog. */
    static Dialog enterCode(MainActivity screen, String code) {
        screen.findViewById(R.id.editBle).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tvContent)).setText(code);
        dialog.findViewById(R.id.tvSure).performClick();
        // Idling lets work posted by the confirm click run before the dialog is returned.
        idle();
        return dialog;
    }

    void drop() {
        // Reports the link as lost on the newest GATT.
        shadowOf(gatt()).notifyDisconnection(address);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        // Advances the looper's clock by millis and runs every task that comes due, for delayed
        // work such as timeouts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A reading frame: ":0154", hex fields at the offsets the battery uses, then "~". */
    static final class Frame {
        /**
         * 217 characters: the 5-character header and 212 zeros, so the ~ added by toString makes
         * 218.
         */
        private final char[] text = (":0154" + String.join("", Collections.nCopies(212, "0"))).toCharArray();

        Frame() {
            workState("F000").soc("32").capacity("000186A0").voltage("CF08");
            for (int i = 0; i < 16; i++) {
                // Sixteen cells of four hex characters each, from offset 25 up to 88, ending just
                // before workState at 89.
                cell(i, "0CE4");
            }
        }

        private Frame put(int offset, String hex) {
            // Overwrites in place. A field that would run past character 216 makes getChars throw.
            hex.getChars(0, hex.length(), text, offset);
            return this;
        }

        Frame cell(int index, String hex) {
            return put(25 + 4 * index, hex);
        }

        Frame workState(String hex) {
            return put(89, hex);
        }

        Frame temperature(String hex) {
            return put(97, hex);
        }

        Frame current(String hex) {
            return put(109, hex);
        }

        Frame voltage(String hex) {
            return put(125, hex);
        }

        Frame cycles(String hex) {
            return put(135, hex);
        }

        Frame soc(String hex) {
            return put(139, hex);
        }

        Frame capacity(String hex) {
            return put(141, hex);
        }

        Frame heating(String hex) {
            // Heating at 209 is the last field; with four characters it ends at 212, inside the
            // 217.
            return put(209, hex);
        }

        @Override
        public String toString() {
            // The ~ ends the frame. It is not part of the array, so put cannot overwrite it.
            return new String(text) + "~";
        }
    }
}
