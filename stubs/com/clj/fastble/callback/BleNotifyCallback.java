// Stand-in for FastBle's com.clj.fastble.callback.BleNotifyCallback (not served here): what
// BleManager.notify reports, on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    /** Each value the device notifies. */
    public abstract void onCharacteristicChanged(byte[] data);
}
