// Stand-in for FastBle's com.clj.fastble.data.BleScanState (not served here): whether
// BleManager is scanning.
package com.clj.fastble.data;

public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
