/*
 * Shows live readings from one Bluetooth LE battery device, handed in through the launching
 * Intent, across four swipeable tabs. onCreate builds the tabs and then connects. On success it
 * picks a service and characteristic pair, subscribes to notifications, registers as an observer
 * and starts a handler loop that writes a fixed poll request every 1.5 s. Notification chunks are
 * joined into one frame from ':' to '~' and cut at fixed offsets into DataInfo's static fields,
 * then the visible tab is refreshed. A numeric code dialog leads to renaming the device or to one
 * of two other screens, and onDestroy stops the loop, drops the link and unregisters.
 */
package com.ixreno.andabattery;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixreno.andabattery.base.BaseCommonActivity;
import com.ixreno.andabattery.bean.DataInfo;
import com.ixreno.andabattery.buiness.EditParmertActivity;
import com.ixreno.andabattery.buiness.Voltage16Activity;
import com.ixreno.andabattery.buiness.fragment.AlarmTab3Fragment;
import com.ixreno.andabattery.buiness.fragment.CycleTab2Fragment;
import com.ixreno.andabattery.buiness.fragment.InfoTab4Fragment;
import com.ixreno.andabattery.buiness.fragment.VoltageTab1Fragment;
import com.ixreno.andabattery.comm.Observer;
import com.ixreno.andabattery.comm.ObserverManager;
import com.ixreno.andabattery.databinding.ActivityMainBinding;
import com.ixreno.andabattery.databinding.ItemDialogFindAccountBinding;
import com.ixreno.andabattery.manager.ActivityStackManager;
import com.ixreno.andabattery.wight.CustomDialog;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseCommonActivity<ActivityMainBinding> implements Observer, ViewPager.OnPageChangeListener {
    /**
     * Becomes true once parsingData accepts its first frame that passes the prefix and length
     * checks; nothing in this class resets it.
     */
    public boolean isHaveData = false;
    ArrayList<Fragment> mFragments = new ArrayList<>();
    private VoltageTab1Fragment voltageTab1Fragment;
    private CycleTab2Fragment cycleTab2Fragment;
    private AlarmTab3Fragment alarmTab3Fragment;
    private InfoTab4Fragment infoTab4Fragment;
    /**
     * Index of the selected tab, 0 to 3. onClick, resetLast and onPageSelected write it, and
     * refreshFragment reads it to choose which fragment to redraw.
     */
    private int position = 0;
    public float src_degrees1 = 0;
    public float src_degrees2 = 0;
    public float speed_degrees2 = 0;
    public float speed_degrees1 = 0;
    /**
     * This instance is created in initData, while parsingAgreementTag2 writes its results to
     * DataInfo's static fields.
     */
    public DataInfo mDataInfo;
    private BleDevice bleDevice;
    /**
     * The service, write and notify UUIDs stay null until onConnectSuccess picks them.
     */
    private String serviceUUId;
    private String writeUuid;
    private String notifyUuid;
    /**
     * Message 7 drives the poll loop: each one writes a request and then re-posts itself 1500 ms
     * later. The loop runs until mHandler is cleared or its queue emptied, which parsingData does
     * for FFF0 devices and onDestroy does always.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 7) {
                // Stops the loop from re-posting itself once the field has been nulled.
                if (mHandler != null) {
                    writeRequest();
                    mHandler.sendEmptyMessageDelayed(7, 1500);
                }
            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing by default.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).init();
        // The device comes from the "key_data" extra. Without it the screen closes before anything
        // is built, so later code can treat bleDevice as non-null.
        bleDevice = getIntent().getParcelableExtra("key_data");
        if (bleDevice == null) {
            finish();
            return;
        }
        // initData runs before connect so the fragments exist before any notification can trigger
        // a refresh.
        initData();
        connect(bleDevice);
    }

    @Override
    public ActivityMainBinding initBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    private void initData() {
        mDataInfo = new DataInfo();
        voltageTab1Fragment = new VoltageTab1Fragment();
        cycleTab2Fragment = new CycleTab2Fragment();
        alarmTab3Fragment = new AlarmTab3Fragment();
        infoTab4Fragment = new InfoTab4Fragment();
        mFragments.add(voltageTab1Fragment);
        mFragments.add(cycleTab2Fragment);
        mFragments.add(alarmTab3Fragment);
        mFragments.add(infoTab4Fragment);
        // A limit of 4 keeps every page's fragment alive while the user swipes between the four
        // tabs.
        mBinding.viewpagerMain.setOffscreenPageLimit(4);
        mBinding.viewpagerMain.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager()));
        mBinding.viewpagerMain.addOnPageChangeListener(this);
        setOnClick(R.id.relOne, R.id.relTwo, R.id.relThree, R.id.relFour);
        // Clicking the first tab in code runs onClick, so selView and position are set from the
        // start.
        mBinding.relOne.performClick();
        mBinding.tvBack.setOnClickListener(view -> finish());
        mBinding.editBle.setOnClickListener(view -> {
            inputPassWord();
        });
    }

    public void connect(BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // On a failed connection the user sees a toast and the screen closes.
                ToastUtils.show(getString(R.string.connect_fail));
                finish();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // onDestroy disconnects only a link that is up, so one that comes up after the
                // screen was left is dropped here.
                if (isDestroyed()) {
                    BleManager.getInstance().disconnect(bleDevice);
                    return;
                }
                ToastUtils.show(getString(R.string.ConnectionSuccessful));
                // Looks for the standard 16-bit FFF0 service among the discovered services; the
                // loop stops at the first match.
                List<BluetoothGattService> serviceList = BleManager.getInstance().getBluetoothGatt(bleDevice).getServices();
                if (serviceList != null) {
                    if (serviceList.size() > 0) {
                        for (BluetoothGattService bluetoothGattService : serviceList) {
                            if ("0000FFF0-0000-1000-8000-00805F9B34FB".equalsIgnoreCase(bluetoothGattService.getUuid().toString())) {
                                serviceUUId = bluetoothGattService.getUuid().toString();
                                break;
                            }
                        }
                    }
                }
                if (serviceUUId == null) {
                    // When FFF0 is absent, a fixed 128-bit service with separate write and notify
                    // characteristics is assumed without checking that it exists.
                    serviceUUId = "6e40fff0-b5a3-f393-e0a9-e50e24dcca9e";
                    writeUuid = "6e40fff2-b5a3-f393-e0a9-e50e24dcca9e";
                    notifyUuid = "6e40fff1-b5a3-f393-e0a9-e50e24dcca9e";
                } else {
                    // FFF0 devices use the single characteristic FFF6 for both writing and
                    // notifications.
                    writeUuid = "0000FFF6-0000-1000-8000-00805F9B34FB";
                    notifyUuid = "0000FFF6-0000-1000-8000-00805F9B34FB";
                }
                // Notifications are requested before the first poll, which TimerStart posts 500 ms
                // later, so replies have a listener.
                initNotiy();
                ObserverManager.getInstance().addObserver(MainActivity.this);
                TimerStart();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // A disconnect of any kind shows a toast and is broadcast to the registered
                // observers.
                ToastUtils.show(getString(R.string.disconnected));
                ObserverManager.getInstance().notifyObserver(bleDevice);
            }
        });

    }

    /**
     * Opens a dialog with a number keypad where each accepted code leads to its own action. An
     * empty entry leaves the dialog open, and any other entry, even a wrong one, closes it.
     */
    private void inputPassWord() {
        ItemDialogFindAccountBinding accountBinding = ItemDialogFindAccountBinding.inflate(getLayoutInflater());
        CustomDialog dialog = CustomDialog.Builder.build(this, accountBinding.getRoot()).createPopupWindow();
        accountBinding.tip.setText(R.string.input_password);
        accountBinding.tvContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        accountBinding.tvSure.setOnClickListener(view -> {
            String content = accountBinding.tvContent.getText().toString().trim();
            if (content.trim().isEmpty()) {
                return;
            }
            // "2358" renames the device, "3689" opens a screen with no extras, and "1688" passes
            // the device on under the same "key_data" extra.
            if (content.equalsIgnoreCase("2358")) {
                editDeviceName(bleDevice);
            } else if (content.equalsIgnoreCase("3689")) {
                startActivity(Voltage16Activity.class);
            } else if (content.equalsIgnoreCase("1688")) {
                Intent intent = new Intent(this, EditParmertActivity.class);
                intent.putExtra("key_data", bleDevice);
                startActivity(intent);
            } else {
                ToastUtils.show(getString(R.string.Incorrect_password));
            }
            dialog.dismiss();
        });
        accountBinding.tvCancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Each notification arrives as a byte array. It is decoded as UTF-8 text and handed to
     * parsingData, which joins the chunks into a frame.
     */
    private void initNotiy() {
        BleManager.getInstance().notify(
                bleDevice,
                serviceUUId,
                notifyUuid,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        try {
                            // UTF-8 is a charset every Java platform must support, so the catch
                            // branch does not run in practice.
                            String value = new String(data, "UTF-8");
                            parsingData(value);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Only the first tick is posted here, 500 ms out and only if the link is up. handleMessage
     * schedules every later tick 1500 ms apart.
     */
    public void TimerStart() {
        //定时器
        if (BleManager.getInstance().isConnected(bleDevice)) {
            if (mHandler != null) mHandler.sendEmptyMessageDelayed(7, 500);
        }
    }

    /**
     * Holds the frame being assembled across notifications; it stays null until a chunk starting
     * with ':' arrives.
     */
    private StringBuffer stringBuffer;

    /**
     * 编辑蓝牙设备名称
     */
    private void editDeviceName(BleDevice device) {
        // Returns with no message when there is no device or it is not connected.
        if (device == null) return;
        if (!BleManager.getInstance().isConnected(device)) return;
        ItemDialogFindAccountBinding accountBinding = ItemDialogFindAccountBinding.inflate(getLayoutInflater());
        CustomDialog dialog = CustomDialog.Builder.build(this, accountBinding.getRoot()).createPopupWindow();
        accountBinding.tip.setText(R.string.rename);
        accountBinding.tvCancel.setOnClickListener(view -> dialog.dismiss());
        accountBinding.tvSure.setOnClickListener(view -> {
            String content = accountBinding.tvContent.getText().toString().trim();
            if (content.trim().isEmpty()) {
                return;
            }
            sendEditDeviceName(content, device);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 解析蓝牙数据
     */
    public void parsingData(String str) {
        // Builds one frame from several chunks and then hands it to the decoder.
        if (str == null) return;

        // A chunk that starts with ':' begins a new frame and throws away any part-built one.
        if (str.startsWith(":")) {
            stringBuffer = new StringBuffer();
        }
        // Chunks that arrive before the first ':' are dropped.
        if (stringBuffer == null) return;
        stringBuffer.append(str);
        // Only a chunk containing '~' closes the frame. The buffer is not cleared afterwards; the
        // next ':' chunk replaces it.
        if (!str.contains("~")) {
            return;
        }
        String data = stringBuffer.toString();
        // A frame must begin with ":0154" and hold at least 217 characters, because the last field
        // read ends at index 216. A 216-character frame is dropped here.
        if (!data.startsWith(":0154")) return;
        if (data.length() < 217) return;
        isHaveData = true;
        // For FFF0 devices polling stops after the first valid frame, and later frames must arrive
        // by notification alone. The other service keeps polling.
        if (serviceUUId.equalsIgnoreCase("0000FFF0-0000-1000-8000-00805F9B34FB")) {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
        }
        parsingAgreementTag2(data);
    }

    /**
     * Builds a rename command: the prefix 3A, the command byte 61, the name's hex, a checksum over
     * the name's hex followed by 61, and the suffix 7E. For the name "AB", hexStr is "4142", the
     * checksum input is "414261", and cmd is "3A614142" plus the checksum and "7E".
     */
    private void sendEditDeviceName(String name, BleDevice device) {
        String hexStr = HexUtil.convertStringToHex(name);
        String prefix1 = "61";
        String hexData1 = hexStr + prefix1;
        String validate = HexUtil.makeChecksum(hexData1);
        String cmd = "3A" + prefix1 + hexStr + validate + "7E";
        // If the link has dropped by now, nothing is sent and the user gets no message.
        if (!BleManager.getInstance().isConnected(device)) return;
        BleManager.getInstance().write(
                device,
                serviceUUId,
                writeUuid,
                HexUtil.hexStringToBytes(cmd),
                false,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {

                        // After a successful write the home screen is restarted; a failed write is
                        // ignored without a message.
                        ToastUtils.show(getString(R.string.修改成功));
                        resetApp();
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                    }
                });
    }

    /**
     * 解析电池信息,返回16个电池的电压
     */
    private void parsingAgreementTag2(String str) {
        // Cuts the frame at fixed offsets and keeps each field as a raw substring. The 16 cell
        // values of 4 characters each take indices 25 to 88.
        int index = 25;
        for (int i = 0; i < 16; i++) {
            DataInfo.Vcell[i] = str.substring(index, index + 4);
            index += 4;
        }

        // WorkState takes indices 89 to 92, and index then moves on by 8, so indices 93 to 96 are
        // skipped.
        DataInfo.WorkState = str.substring(index, index + 4);
        // 工作状态后跳过4位
        index += 8;

        // Four temperatures of 2 characters each take indices 97 to 104. Four more characters are
        // then skipped, and the current starts at 109.
        for (int i = 0; i < 4; i++) {
            DataInfo.Temperature[i] = str.substring(index, index + 2);
            index += 2;
        }
        // 温度后跳过4位
        index += 4;

        /* 电池电流*/
        DataInfo.CurrC = str.substring(index, index + 8);
        // 电流后跳过8位
        index += 16;

        /* 电池总电压*/
        DataInfo.VoltSum = str.substring(index, index + 4);
        // Current took indices 109 to 116 and its following 8 characters were skipped, so VoltSum
        // took 125 to 128 and index is now 129.
        index += 4;

        /* 电池循环圈数*/
        DataInfo.cycleNum = str.substring(index + 6, index + 10);
        // The cycle count was read 6 characters into its field (indices 135 to 138), and the whole
        // 10-character field is passed over here, leaving index at 139.
        index += 10;

        /* 电池SOC*/
        DataInfo.pEng = str.substring(index, index + 2);
        // SOC took indices 139 and 140, and EnergyDesign then takes 141 to 148. Characters from
        // 149 to 208 are not read.
        index += 2;

        /* 电池容量*/
        DataInfo.EnergyDesign = str.substring(index, index + 8);

        // Heating uses the absolute range 209 to 216, which is why parsingData requires at least
        // 217 characters.
        DataInfo.heating = str.substring(209, 217);

        // The UI refresh happens only after every field has been written.
        refreshFragment();
    }

    private void resetApp() {
        ActivityStackManager.getInstance().finishActivity(HomeMainActivity.class);
        startActivity(HomeMainActivity.class);
        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
        finish();
    }

    /**
     * Redraws only the fragment on screen, and only for the first three tabs; position 3 is not
     * refreshed here.
     */
    private void refreshFragment() {
        switch (position) {
            case 0:
                if (voltageTab1Fragment == null) return;
                voltageTab1Fragment.showUIData();
                break;
            case 1:
                if (cycleTab2Fragment == null) return;
                cycleTab2Fragment.showUIData();
                break;
            case 2:
                if (alarmTab3Fragment == null) return;
                alarmTab3Fragment.showUIData();
                break;
        }
    }

    /**
     * Sends the same fixed poll command on every tick. Write results are ignored, so a failed poll
     * is simply tried again on the next tick.
     */
    private void writeRequest() {
        String cmd = "3A3031353135303030304546457E";
        BleManager.getInstance().write(
                bleDevice,
                serviceUUId,
                writeUuid,
                HexUtil.hexStringToBytes(cmd),
                false,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                    }
                });
    }


    /**
     * The tab view currently marked as selected, or null before the first click.
     */
    private View selView;

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Clicking the tab that is already selected does nothing. This also ends the loop between
        // onClick, setCurrentItem, onPageSelected and performClick when the same tab comes back
        // around.
        if (view.isSelected()) {
            return;
        }
        view.setSelected(true);
        if (selView != null) {
            resetLast(selView);
        }
        // The new tab becomes selView before its position and page are set below.
        selView = view;
        switch (view.getId()) {
            case R.id.relOne:
                position = 0;
                mBinding.tvOne.setBackgroundResource(R.mipmap.icon_dianchi_sel);
                mBinding.viewpagerMain.setCurrentItem(0);
                break;
            case R.id.relTwo:
                position = 1;
                mBinding.tvTwo.setBackgroundResource(R.mipmap.icon_biaopan);
                mBinding.viewpagerMain.setCurrentItem(1);
                break;
            case R.id.relThree:
                position = 2;
                mBinding.tvThree.setBackgroundResource(R.mipmap.icon_baojing);
                mBinding.viewpagerMain.setCurrentItem(2);
                break;
            case R.id.relFour:
                position = 3;
                mBinding.tvFour.setBackgroundResource(R.mipmap.icon_xinxi);
                mBinding.viewpagerMain.setCurrentItem(3);
                break;
        }
    }

    /**
     * Clears the selected state so this tab can be clicked again. The position it writes is
     * overwritten by onClick straight afterwards.
     */
    private void resetLast(View view) {
        view.setSelected(false);
        switch (view.getId()) {
            case R.id.relOne:
                position = 0;
                mBinding.tvOne.setBackgroundResource(R.mipmap.icon_dianchi_sel);
                break;
            case R.id.relTwo:
                position = 1;
                mBinding.tvTwo.setBackgroundResource(R.mipmap.icon_biaopan);
                break;
            case R.id.relThree:
                position = 2;
                mBinding.tvThree.setBackgroundResource(R.mipmap.icon_baojing);
                break;
            case R.id.relFour:
                position = 3;
                mBinding.tvFour.setBackgroundResource(R.mipmap.icon_xinxi);
                break;
        }
    }

    /**
     * Finishes only when the reported device has the same key as this screen's device, so
     * disconnects of other devices are ignored.
     */
    @Override
    public void disConnected(BleDevice bleDevice) {
        if (bleDevice == null || this.bleDevice == null) return;
        if (bleDevice.getKey().equals(this.bleDevice.getKey())) {
            finish();
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * After a swipe, clicks the matching tab in code so the tab bar follows the page. When the
     * page change came from a tab click, that tab is already selected and onClick returns at once.
     */
    @Override
    public void onPageSelected(int i) {
        position = i;
        switch (position) {
            case 0:
                mBinding.relOne.performClick();
                break;
            case 1:
                mBinding.relTwo.performClick();
                break;
            case 2:
                mBinding.relThree.performClick();
                break;
            case 3:
                mBinding.relFour.performClick();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onDestroy() {
        // The poll loop stops first so no request is written while the link is closing.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Only a connected link is disconnected. A link that comes up later is dropped in
        // onConnectSuccess.
        if (BleManager.getInstance().isConnected(bleDevice)) {
            BleManager.getInstance().disconnect(bleDevice);
        }
        stopNotiy();
        BleManager.getInstance().clearCharacterCallback(bleDevice);
        // Unregistering means disconnect broadcasts no longer reach this closed screen.
        ObserverManager.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    /**
     * Cancels the notification subscription opened by initNotiy, using the same UUIDs.
     */
    private void stopNotiy() {
        BleManager.getInstance().stopNotify(
                bleDevice,
                serviceUUId,
                notifyUuid);
    }

    /**
     * Serves the four fragments that initData created, by list index, so pages 0 to 3 match the
     * order they were added and the tab positions used by onClick.
     */
    public class MainViewPagerAdapter extends FragmentPagerAdapter {
        public MainViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

}
