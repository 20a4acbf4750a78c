/*
 * Declares how Observer objects are added, removed and notified with a BleDevice.
 */
package com.ixreno.andabattery.comm;

import com.clj.fastble.data.BleDevice;

public interface Observable {
    void addObserver(Observer observer);
    void deleteObserver(Observer observer);
    void notifyObserver(BleDevice device);
}
