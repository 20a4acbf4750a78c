/*
 * Declares one callback, disConnected, which receives the BleDevice it concerns.
 */
package com.ixreno.andabattery.comm;

import com.clj.fastble.data.BleDevice;

public interface Observer {
    void disConnected(BleDevice device);
}
