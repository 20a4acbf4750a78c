// Stand-in for FastBle's com.clj.fastble.exception.BleException (not served here): why a
// connect, notify or write failed.
package com.clj.fastble.exception;

public class BleException extends Exception {

    public BleException(String description) {
        super(description);
    }
}
