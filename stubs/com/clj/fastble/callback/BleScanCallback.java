// Stand-in for FastBle's com.clj.fastble.callback.BleScanCallback (not served here): what
// BleManager.scan reports, on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    /** false when Bluetooth is off or the scan could not start. */
    public abstract void onScanStarted(boolean success);

    /** Once for each device first seen in this scan. */
    public abstract void onScanning(BleDevice bleDevice);

    /** When the scan time ends or the scan is cancelled, with every device seen. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);

    /** For every scan result, seen before or not. */
    public void onLeScan(BleDevice bleDevice) {
    }
}
