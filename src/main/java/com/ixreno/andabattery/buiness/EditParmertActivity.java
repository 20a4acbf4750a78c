/*
 * Lets the user type new protection limits, delays and release values for a battery and writes
 * each one to the connected Bluetooth LE device. The device arrives through the intent extra
 * key_data. Every edit field shares one editor-action listener: on the keyboard Send action it
 * stores the trimmed text in send, picks a command code from the field's id and calls
 * sendEditDevicePar. That method frames the code and text into a hex packet, writes it to a fixed
 * characteristic and shows a toast on success.
 */
package com.ixreno.andabattery.buiness;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.ixreno.andabattery.R;
import com.ixreno.andabattery.base.BaseCommonActivity;
import com.ixreno.andabattery.databinding.ActivityParmaterBinding;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.hjq.toast.ToastUtils;

public class EditParmertActivity extends BaseCommonActivity<ActivityParmaterBinding> implements TextView.OnEditorActionListener {
    /**
     * Connected device taken from the intent; it is null when the extra is absent, and in that
     * case initData keeps the screen open.
     */
    private BleDevice bleDevice;
    /**
     * Trimmed text of the field last submitted, shared between onEditorAction and
     * sendEditDevicePar instead of being passed as an argument.
     */
    private String send; //发送数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        bleDevice = getIntent().getParcelableExtra("key_data");
        // A device that is no longer connected closes the screen with a toast; finish() only
        // schedules the close, so the remaining setup still runs.
        if (bleDevice != null && !BleManager.getInstance().isConnected(bleDevice)) {
            ToastUtils.show(R.string.connect_fail);
            finish();
        }
        // All 22 fields route to this activity's onEditorAction, which tells them apart by view
        // id.
        mBinding.OverCurrentCharging.setOnEditorActionListener(this);
        mBinding.OverCurrentDischarging1.setOnEditorActionListener(this);
        mBinding.OverCurrentDischarging2.setOnEditorActionListener(this);
        mBinding.OverCurrentDischarging3.setOnEditorActionListener(this);
        mBinding.HighTemperatureCharging.setOnEditorActionListener(this);
        mBinding.LowTemperatureCharging.setOnEditorActionListener(this);
        mBinding.HighTemperatureDischarging.setOnEditorActionListener(this);
        mBinding.LowTemperatureDischarging.setOnEditorActionListener(this);
        mBinding.OverCharging.setOnEditorActionListener(this);
        mBinding.OverDischarging.setOnEditorActionListener(this);
        mBinding.HighTemperatureMOS.setOnEditorActionListener(this);
        mBinding.OverCurrentChargingDelaytime.setOnEditorActionListener(this);
        mBinding.OverCurrentDischarging1DelayTime.setOnEditorActionListener(this);
        mBinding.OverCurrentDischarging2DelayTime.setOnEditorActionListener(this);
        mBinding.OverCurrentDischarging3DelayTime.setOnEditorActionListener(this);
        mBinding.HighTemperatureChargingRelease.setOnEditorActionListener(this);
        mBinding.LowTemperatureChargingRelease.setOnEditorActionListener(this);
        mBinding.OverChargingRelease.setOnEditorActionListener(this);
        mBinding.OverDischargingRelease.setOnEditorActionListener(this);
        mBinding.LowTemperatureDischargingRelease.setOnEditorActionListener(this);
        mBinding.HighTemperatureMOSRelease.setOnEditorActionListener(this);
        mBinding.HighTemperatureDischargingRelease.setOnEditorActionListener(this);
        mBinding.tvBack.setOnClickListener(v -> finish());
    }

    @Override
    public ActivityParmaterBinding initBinding() {
        return ActivityParmaterBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The result tells the framework whether the action was consumed. Only a Send action with
        // non-empty text on a connected device returns true.
        boolean flag = false;
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            hideInput();
            // sendEditDevicePar reads the field send, so it is set before any send.
            send = v.getText().toString().trim();
            // Empty or all-blank input is ignored and returns false, which leaves the keyboard's
            // default handling in place.
            if (StringUtils.isEmpty(send)) {
                return false;
            }
            // A lost connection closes the screen instead of queuing a write that could not reach
            // the device.
            if (!BleManager.getInstance().isConnected(bleDevice)) {
                ToastUtils.show(R.string.connect_fail);
                finish();
                return false;
            }
            // Codes come in pairs: each limit uses an odd code and its delay or release field uses
            // the next one. For example, over-current charging is 47 and its delay is 48, and
            // high-temperature MOS is 5B and its release is 5C.
            switch (v.getId()) {
                case R.id.OverCurrentCharging:
                    sendEditDevicePar("47");
                    // The field is cleared right after the write is queued, without waiting for
                    // the write callback, so the typed value is gone even if the write fails.
                    mBinding.OverCurrentCharging.setText("");
                    break;
                case R.id.OverCurrentDischarging1:
                    sendEditDevicePar("49");
                    mBinding.OverCurrentDischarging1.setText("");
                    break;
                case R.id.OverCurrentDischarging2:
                    sendEditDevicePar("4B");
                    mBinding.OverCurrentDischarging2.setText("");
                    break;
                case R.id.OverCurrentDischarging3:
                    sendEditDevicePar("4D");
                    mBinding.OverCurrentDischarging3.setText("");
                    break;
                case R.id.HighTemperatureCharging:
                    sendEditDevicePar("4F");
                    mBinding.HighTemperatureCharging.setText("");
                    break;
                case R.id.LowTemperatureCharging:
                    sendEditDevicePar("51");
                    mBinding.LowTemperatureCharging.setText("");
                    break;
                case R.id.HighTemperatureDischarging:
                    sendEditDevicePar("53");
                    mBinding.HighTemperatureDischarging.setText("");
                    break;
                case R.id.LowTemperatureDischarging:
                    sendEditDevicePar("55");
                    mBinding.LowTemperatureDischarging.setText("");
                    break;
                case R.id.OverCharging:
                    sendEditDevicePar("57");
                    mBinding.OverCharging.setText("");
                    break;
                case R.id.OverDischarging:
                    sendEditDevicePar("59");
                    mBinding.OverDischarging.setText("");
                    break;
                case R.id.HighTemperatureMOS:
                    sendEditDevicePar("5B");
                    mBinding.HighTemperatureMOS.setText("");
                    break;
                case R.id.OverCurrentChargingDelaytime:
                    sendEditDevicePar("48");
                    mBinding.OverCurrentChargingDelaytime.setText("");
                    break;
                case R.id.OverCurrentDischarging1DelayTime:
                    sendEditDevicePar("4A");
                    mBinding.OverCurrentDischarging1DelayTime.setText("");
                    break;
                case R.id.OverCurrentDischarging2DelayTime:
                    sendEditDevicePar("4C");
                    mBinding.OverCurrentDischarging2DelayTime.setText("");
                    break;
                case R.id.OverCurrentDischarging3DelayTime:
                    sendEditDevicePar("4E");
                    mBinding.OverCurrentDischarging3DelayTime.setText("");
                    break;
                case R.id.HighTemperatureChargingRelease:
                    sendEditDevicePar("50");
                    mBinding.HighTemperatureChargingRelease.setText("");
                    break;
                case R.id.LowTemperatureChargingRelease:
                    sendEditDevicePar("52");
                    mBinding.LowTemperatureChargingRelease.setText("");
                    break;
                case R.id.HighTemperatureMOSRelease:
                    sendEditDevicePar("5C");
                    mBinding.HighTemperatureMOSRelease.setText("");
                    break;
                case R.id.HighTemperatureDischargingRelease:
                    sendEditDevicePar("54");
                    mBinding.HighTemperatureDischargingRelease.setText("");
                    break;
                case R.id.LowTemperatureDischargingRelease:
                    sendEditDevicePar("56");
                    mBinding.LowTemperatureDischargingRelease.setText("");
                    break;
                case R.id.OverChargingRelease:
                    sendEditDevicePar("58");
                    mBinding.OverChargingRelease.setText("");
                    break;
                case R.id.OverDischargingRelease:
                    sendEditDevicePar("5A");
                    mBinding.OverDischargingRelease.setText("");
                    break;
            }
            // Set for every Send with text, including ids not in the switch, which send nothing.
            flag = true;
        }
        return flag;
    }

    /**
     * 蓝牙 发数据
     */
    private void sendEditDevicePar(String code) {
        // tempBuf is the typed text converted by HexUtil into a hex string of its characters.
        String tempBuf = HexUtil.convertStringToHex(send);
        // Frame layout: 3A, the two-digit code, the text bytes, a checksum, then 7E. The checksum
        // is computed over the text followed by the code, the reverse of their order in the frame.
        // For code 47 the frame is 3A, 47, the text hex, the checksum of that hex followed by 47,
        // and then 7E.
        String sendBuf = "3A" + code + tempBuf + HexUtil.makeChecksum(tempBuf + code) + "7E";
        // If the connection was lost after the caller's check, this returns silently, without a
        // toast.
        if (!BleManager.getInstance().isConnected(bleDevice)) {
            return;
        }
        Log.e("hedb", "sendEditDevicePar: " + sendBuf);
        // Writes the frame to the characteristic ending FFF6 under the service ending FFF0; the
        // false argument asks FastBle not to split the packet.
        BleManager.getInstance().write(
                bleDevice,
                "0000FFF0-0000-1000-8000-00805F9B34FB",
                "0000FFF6-0000-1000-8000-00805F9B34FB",
                HexUtil.hexStringToBytes(sendBuf),
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // Confirmation appears only once the library reports the write as done; by
                        // then the edited field has already been cleared.
                        ToastUtils.show(getString(R.string.修改成功));
                    }
                    @Override
                    public void onWriteFailure(BleException exception) {
                    }
                });
    }
}
