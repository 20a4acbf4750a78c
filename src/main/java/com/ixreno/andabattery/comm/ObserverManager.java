package com.ixreno.andabattery.comm;

import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one Observable: tells every registered Observer which device was disconnected.
 */
public class ObserverManager implements Observable {

    private static final ObserverManager INSTANCE = new ObserverManager();

    private final List<Observer> observers = new ArrayList<>();

    public static ObserverManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    @Override
    public void deleteObserver(Observer observer) {
        observers.remove(observer);
    }

    @Override
    public void notifyObserver(BleDevice device) {
        // A copy, since an observer may unregister itself while it is told.
        for (Observer observer : new ArrayList<>(observers)) {
            observer.disConnected(device);
        }
    }
}
