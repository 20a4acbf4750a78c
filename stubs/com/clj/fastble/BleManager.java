// Stand-in for FastBle's com.clj.fastble.BleManager (not served here). It scans, connects,
// subscribes and writes by handing on to android.bluetooth, and reports every result on the main
// thread. Only the members that the app calls are here; a write always goes whole (no splitting).
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class BleManager {

    private static final String TAG = "BleManager";
    /** How long a scan runs before onScanFinished. */
    private static final long SCAN_TIME = 10000;
    /** The Client Characteristic Configuration descriptor that switches notifications on. */
    private static final UUID NOTIFY_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final BleManager INSTANCE = new BleManager();

    private Application context;
    private Handler handler;
    private boolean log;
    private int maxConnectCount = 7;
    private long connectOverTime = 10000;
    private long operateTimeout = 5000;

    private BluetoothLeScanner scanner;
    private ScanCallback scanCallback;
    private BleScanCallback scanListener;
    private final Map<String, BleDevice> scanned = new LinkedHashMap<>();
    private final Runnable scanTimeout = this::cancelScan;

    /** Open links by device address, oldest first. */
    private final Map<String, Connection> connections = new LinkedHashMap<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
        handler = new Handler(Looper.getMainLooper());
        scanCallback = null;
        connections.clear();
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    /** At most this many links at once; a new one beyond it drops the oldest. */
    public BleManager setMaxConnectCount(int count) {
        maxConnectCount = Math.max(1, count);
        return this;
    }

    public BleManager setConnectOverTime(long millis) {
        connectOverTime = millis;
        return this;
    }

    public BleManager setOperateTimeout(int millis) {
        operateTimeout = millis;
        return this;
    }

    public boolean isSupportBle() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public BleScanState getScanSate() {
        return scanCallback == null ? BleScanState.STATE_IDLE : BleScanState.STATE_SCANNING;
    }

    /**
     * Each scan runs for 10 s and reports every device, with no filter. FastBle takes the scan
     * length and its filters by name, address and service UUID from the rule set through
     * initScanRule, which this stub does not have.
     */
    public void scan(BleScanCallback callback) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        BluetoothLeScanner leScanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (scanCallback != null || leScanner == null) {
            callback.onScanStarted(false);
            return;
        }
        scanner = leScanner;
        scanListener = callback;
        scanned.clear();
        ScanCallback current = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                byte[] record = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
                BleDevice device = new BleDevice(result.getDevice(), result.getRssi(), record);
                handler.post(() -> onScanned(this, device));
            }

            @Override
            public void onScanFailed(int errorCode) {
                log("scan failed: " + errorCode);
                handler.post(() -> {
                    if (scanCallback == this) {
                        cancelScan();
                    }
                });
            }
        };
        scanCallback = current;
        try {
            scanner.startScan(current);
        } catch (RuntimeException e) {
            log("scan could not start: " + e);
            scanCallback = null;
            callback.onScanStarted(false);
            return;
        }
        callback.onScanStarted(true);
        handler.postDelayed(scanTimeout, SCAN_TIME);
    }

    private void onScanned(ScanCallback from, BleDevice device) {
        // A result that was on its way when the scan ended is dropped.
        if (scanCallback != from) {
            return;
        }
        scanListener.onLeScan(device);
        if (!scanned.containsKey(device.getKey())) {
            scanned.put(device.getKey(), device);
            scanListener.onScanning(device);
        }
    }

    /** Ends a running scan; onScanFinished gets every device seen. */
    public void cancelScan() {
        if (scanCallback == null) {
            return;
        }
        handler.removeCallbacks(scanTimeout);
        try {
            scanner.stopScan(scanCallback);
        } catch (RuntimeException e) {
            log("scan could not stop: " + e);
        }
        scanCallback = null;
        scanListener.onScanFinished(new ArrayList<>(scanned.values()));
    }

    public BluetoothGatt connect(BleDevice device, BleGattCallback callback) {
        callback.onStartConnect();
        disconnect(device);
        while (connections.size() >= maxConnectCount) {
            disconnect(connections.values().iterator().next().device);
        }
        Connection connection = new Connection(device, callback);
        connections.put(device.getKey(), connection);
        handler.postDelayed(connection.connectTimeout, connectOverTime);
        connection.gatt = device.getDevice().connectGatt(context, false, connection);
        return connection.gatt;
    }

    public boolean isConnected(BleDevice device) {
        Connection connection = connection(device);
        return connection != null && connection.connected;
    }

    /** Drops the link; its callback hears onDisConnected(true, ...) if it was connected. */
    public void disconnect(BleDevice device) {
        Connection connection = connection(device);
        if (connection == null) {
            return;
        }
        connection.close();
        if (connection.connected) {
            connection.callback.onDisConnected(true, device, connection.gatt, BluetoothGatt.GATT_SUCCESS);
        }
    }

    public BluetoothGatt getBluetoothGatt(BleDevice device) {
        Connection connection = connection(device);
        return connection == null ? null : connection.gatt;
    }

    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        Connection connection = connection(device);
        BluetoothGattCharacteristic characteristic = characteristic(connection, serviceUuid, notifyUuid);
        if (characteristic == null || !connection.gatt.setCharacteristicNotification(characteristic, true)) {
            callback.onNotifyFailure(new BleException("notify: characteristic not found or refused"));
            return;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(NOTIFY_DESCRIPTOR);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            if (!connection.gatt.writeDescriptor(descriptor)) {
                callback.onNotifyFailure(new BleException("notify: descriptor write refused"));
                return;
            }
        }
        connection.notifyCallbacks.put(characteristic.getUuid(), callback);
        // This stub calls onNotifySuccess as soon as the descriptor write is accepted for sending.
        // FastBle itself waits for the device to answer that write (onDescriptorWrite) before it
        // reports success.
        callback.onNotifySuccess();
    }

    public void stopNotify(BleDevice device, String serviceUuid, String notifyUuid) {
        Connection connection = connection(device);
        BluetoothGattCharacteristic characteristic = characteristic(connection, serviceUuid, notifyUuid);
        if (characteristic != null) {
            connection.gatt.setCharacteristicNotification(characteristic, false);
            connection.notifyCallbacks.remove(characteristic.getUuid());
        }
    }

    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data,
                      boolean split, BleWriteCallback callback) {
        Connection connection = connection(device);
        BluetoothGattCharacteristic characteristic = characteristic(connection, serviceUuid, writeUuid);
        if (characteristic == null || data == null) {
            callback.onWriteFailure(new BleException("write: not connected, characteristic not found or no data"));
            return;
        }
        characteristic.setValue(data);
        if (!connection.gatt.writeCharacteristic(characteristic)) {
            callback.onWriteFailure(new BleException("write: refused"));
            return;
        }
        connection.pendingWrite(callback, data);
    }

    /** Forgets the notify and write callbacks of the device's link. */
    public void clearCharacterCallback(BleDevice device) {
        Connection connection = connection(device);
        if (connection != null) {
            connection.notifyCallbacks.clear();
            connection.pendingWrite(null, null);
        }
    }

    private Connection connection(BleDevice device) {
        return device == null ? null : connections.get(device.getKey());
    }

    private static BluetoothGattCharacteristic characteristic(Connection connection, String serviceUuid,
                                                              String characteristicUuid) {
        if (connection == null || connection.gatt == null || serviceUuid == null || characteristicUuid == null) {
            return null;
        }
        BluetoothGattService service = connection.gatt.getService(UUID.fromString(serviceUuid));
        return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
    }

    private void log(String message) {
        if (log) {
            Log.d(TAG, message);
        }
    }

    /** One link. The framework calls it on a binder thread; it hands each event to the main thread. */
    private class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        final Runnable connectTimeout = () -> fail("connect: no answer in time");
        final Runnable writeTimeout = () -> finishWrite(false);
        BluetoothGatt gatt;
        boolean connected;
        BleWriteCallback writeCallback;
        byte[] writeData;

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        private boolean isOpen() {
            return connections.get(device.getKey()) == this;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                if (!isOpen()) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    if (!connected && !g.discoverServices()) {
                        fail("connect: service discovery refused");
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    if (connected) {
                        close();
                        callback.onDisConnected(false, device, g, status);
                    } else {
                        fail("connect: failed with status " + status);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (!isOpen() || connected) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    fail("connect: service discovery failed with status " + status);
                    return;
                }
                handler.removeCallbacks(connectTimeout);
                connected = true;
                callback.onConnectSuccess(device, g, status);
            });
        }

        /** Before API 33 the value arrives in the characteristic. */
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            changed(characteristic.getUuid(), value == null ? new byte[0] : value.clone());
        }

        /** From API 33 the value arrives on its own and the characteristic keeps its old one. */
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            changed(characteristic.getUuid(), value.clone());
        }

        private void changed(UUID uuid, byte[] value) {
            handler.post(() -> {
                BleNotifyCallback notifyCallback = notifyCallbacks.get(uuid);
                if (notifyCallback != null) {
                    notifyCallback.onCharacteristicChanged(value);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            handler.post(() -> finishWrite(status == BluetoothGatt.GATT_SUCCESS));
        }

        void pendingWrite(BleWriteCallback callback, byte[] data) {
            handler.removeCallbacks(writeTimeout);
            writeCallback = callback;
            writeData = data;
            if (callback != null) {
                handler.postDelayed(writeTimeout, operateTimeout);
            }
        }

        private void finishWrite(boolean success) {
            BleWriteCallback done = writeCallback;
            byte[] data = writeData;
            pendingWrite(null, null);
            if (done == null) {
                return;
            }
            if (success) {
                // This always reports packet 1 of 1 with the whole data, because split is ignored.
                // With split on, FastBle sends data longer than 20 bytes in 20-byte packets and
                // calls onWriteSuccess once for each packet, with its index and the packet count.
                done.onWriteSuccess(1, 1, data);
            } else {
                done.onWriteFailure(new BleException("write: failed or no answer in time"));
            }
        }

        private void fail(String why) {
            log(why);
            close();
            callback.onConnectFail(device, new BleException(why));
        }

        void close() {
            connections.remove(device.getKey());
            handler.removeCallbacks(connectTimeout);
            pendingWrite(null, null);
            notifyCallbacks.clear();
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
        }
    }
}
