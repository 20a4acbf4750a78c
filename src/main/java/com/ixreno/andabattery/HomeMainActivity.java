/*
 * Home screen that finds nearby BLE devices and hands the chosen one to MainActivity. Control runs
 * onCreate → initPermission → permission callback → checkPermissonAndGps → startScan, or, when GPS
 * is off, through the location settings screen and onActivityResult back to startScan. A scan that
 * fails to start opens the system Bluetooth-enable request, whose OK result also starts a scan.
 * Scan hits named with the "BT" prefix are collected in deviceLists, sorted strongest signal first
 * and pushed to mDeviceAdapter. A bottom sheet switches the app language and restarts this
 * activity, and back must be pressed twice to exit.
 */
package com.ixreno.andabattery;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixreno.andabattery.adapter.DeviceAdapter;
import com.ixreno.andabattery.base.BaseCommonActivity;
import com.ixreno.andabattery.databinding.ActivityHomeMainBinding;
import com.ixreno.andabattery.databinding.ItemDialogLoactionBinding;
import com.ixreno.andabattery.wight.CustomDialog;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.language.MultiLanguages;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import me.shaohui.bottomdialog.BottomDialog;

public class HomeMainActivity extends BaseCommonActivity<ActivityHomeMainBinding> {

    /**
     * Puts the text on the system clipboard through the clipboard service.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
    }

    /**
     * Replaced with a new empty list each time a scan starts, so the adapter shows only the
     * current scan's hits; it is re-sorted in place on every hit.
     */
    public ArrayList<BleDevice> deviceLists = new ArrayList<>();
    /**
     * Created in initBle and fed by onScanning; its click listener connects or disconnects the
     * tapped device.
     */
    private DeviceAdapter mDeviceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .init();
        //检查定位权限
        initPermission();
        //初始化蓝牙服务
        initBle();
        // Wires the scan and language buttons.
        initData();
    }

    @NonNull
    @Override
    public ActivityHomeMainBinding initBinding() {
        return ActivityHomeMainBinding.inflate(getLayoutInflater());
    }

    /**
     * 事件处理初始化
     */
    private void initData() {
        //判断是否支持ble蓝牙功能
        mBinding.scanTv.setOnClickListener(view ->
        {
            // A tap restarts the permission → GPS → scan chain only when BLE is supported and no
            // scan is running, so a second scan is never started on top of a running one.
            if (BleManager.getInstance().isSupportBle()) {
                if (BleManager.getInstance().getScanSate() != BleScanState.STATE_SCANNING) {
                    initPermission();
                }
            } else {
                ToastUtils.show(getString(R.string.notsupported));
            }

        });

        mBinding.settingLan.setOnClickListener(view -> {
            BottomDialog bottomDialog = BottomDialog.create(getSupportFragmentManager());
            bottomDialog.setLayoutRes(R.layout.bottom_lan_setting);
            bottomDialog.setCancelOutside(true);
            bottomDialog.setViewListener(view1 -> {
                TextView English = view1.findViewById(R.id.English);
                TextView Spanish = view1.findViewById(R.id.Spanish);
                TextView German = view1.findViewById(R.id.German);
                TextView Italian = view1.findViewById(R.id.Italian);
                TextView French = view1.findViewById(R.id.French);
                TextView Cancel = view1.findViewById(R.id.Cancel);

                Cancel.setOnClickListener(v -> {
                    bottomDialog.dismiss();
                });

                // setAppLanguage returns whether the language was set; resetApp restarts the
                // screen only when it returns true.
                English.setOnClickListener(v -> {
                    bottomDialog.dismiss();
                    resetApp(MultiLanguages.setAppLanguage(this, Locale.ENGLISH));
                });

                Spanish.setOnClickListener(v -> {
                    bottomDialog.dismiss();
                    resetApp(MultiLanguages.setAppLanguage(this, new Locale("es", "ES")));
                });

                German.setOnClickListener(v -> {
                    bottomDialog.dismiss();
                    resetApp(MultiLanguages.setAppLanguage(this, Locale.GERMAN));
                });

                Italian.setOnClickListener(v -> {
                    bottomDialog.dismiss();
                    resetApp(MultiLanguages.setAppLanguage(this, Locale.ITALIAN));
                });

                French.setOnClickListener(v -> {
                    bottomDialog.dismiss();
                    resetApp(MultiLanguages.setAppLanguage(this, Locale.FRENCH));
                });

            });
            bottomDialog.show();
        });
    }

    /**
     * Opens a fresh HomeMainActivity with a fade and finishes this one, so its views are inflated
     * again with the new locale's resources.
     */
    private void resetApp(boolean succeed) {
        if (succeed) {
            startActivity(HomeMainActivity.class);
            overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
            finish();
        }
    }

    /**
     * 蓝牙连接函数
     */
    private void initBle() {
        mDeviceAdapter = new DeviceAdapter(this);
        mDeviceAdapter.setOnDeviceClickListener(new DeviceAdapter.OnDeviceClickListener() {
            @Override
            public void onConnect(BleDevice bleDevice) {
                // The scan is cancelled before opening MainActivity, which receives the device
                // under the "key_data" extra.
                BleManager.getInstance().cancelScan();
                Intent intent = new Intent(HomeMainActivity.this, MainActivity.class);
                intent.putExtra("key_data", bleDevice);
                startActivity(intent);
            }

            @Override
            public void onDisConnect(BleDevice bleDevice) {
                // Disconnects only a device the manager reports as connected.
                if (BleManager.getInstance().isConnected(bleDevice)) {
                    BleManager.getInstance().disconnect(bleDevice);
                }
            }

            @Override
            public void onDetail(BleDevice bleDevice) {
            }
        });
        mBinding.listDevice.setAdapter(mDeviceAdapter);
    }

    /**
     * Time in ms of the last back press that showed the exit toast; it starts at 0, so the first
     * press always shows the toast.
     */
    private long lastBackPressed;

    /**
     * 返回按钮事件监听
     */
    @Override
    public void onBackPressed() {

        // Two presses within 2000 ms exit: a press at 10000 shows the toast, one at 11500
        // finishes, while one at 12500 would show the toast again and restart the window.
        if (System.currentTimeMillis() - lastBackPressed > 2000) {

            ToastUtils.show(getString(R.string.exit));
            lastBackPressed = System.currentTimeMillis();

        } else {

            finish();

        }

    }

    /**
     * 权限检测
     */
    public void initPermission() {
        // Below API 31 only the two location permissions are requested; from API 31 the Bluetooth
        // scan and connect permissions are added, and the else branch is reached only when SDK_INT
        // is 31 or more.
        if (Build.VERSION.SDK_INT < 31) {
            XXPermissions.with(this)
                    .permission(
                            "android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION"
                    )
                    .request(new OnPermission() {

                        @Override
                        public void hasPermission(List<String> granted, boolean all) {

                            // The chain continues only when every requested permission is granted;
                            // a partial grant does nothing further.
                            if (all) {
                                checkPermissonAndGps();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            // A denial that is not permanent asks again by calling initPermission;
                            // a permanent one opens the app's permission settings instead.
                            if (!never) {
                                initPermission();
                            } else {
                                XXPermissions.startPermissionActivity(HomeMainActivity.this, false);
                            }
                        }
                    });
        } else if (Build.VERSION.SDK_INT >= 31) {
            XXPermissions.with(this)
                    .permission(
                            "android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.BLUETOOTH_SCAN",
                            "android.permission.BLUETOOTH_CONNECT"
                    )
                    .request(new OnPermission() {

                        @Override
                        public void hasPermission(List<String> granted, boolean all) {

                            if (all) {
                                checkPermissonAndGps();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            // Same retry or settings rule as in the pre-31 branch.
                            if (!never) {
                                initPermission();
                            } else {
                                XXPermissions.startPermissionActivity(HomeMainActivity.this, false);
                            }
                        }
                    });
        }

    }

    /**
     * 判断定位是否开启
     */
    private void checkPermissonAndGps() {
        // The GPS check runs only on API 23 and up; older devices go straight to scanning.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean locationOpen = checkGPSIsOpen();
            if (!locationOpen) {

                ItemDialogLoactionBinding binding = ItemDialogLoactionBinding.inflate(getLayoutInflater());

                // The dialog cannot be closed by touching outside it, so the user must choose;
                // Cancel only closes it and no scan starts.
                CustomDialog window = CustomDialog.Builder.build(this, binding.getRoot())
                        .setOutsideTouchDismiss(false)
                        .createPopupWindow();

                binding.tvCancel.setOnClickListener(view -> window.dismiss());
                binding.tvSure.setOnClickListener(view -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // The settings result comes back to onActivityResult under
                    // REQUEST_CODE_OPEN_GPS, which decides whether to scan.
                    startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                    window.dismiss();
                });

                window.show();
                // Returning here defers scanning until the user comes back from the location
                // settings.
                return;
            }
        }
        startScan();
    }

    /**
     * Request codes that let onActivityResult tell the location-settings return from the
     * Bluetooth-enable return.
     */
    private final static int REQUEST_CODE_OPEN_GPS = 10002;
    private final static int REQUEST_CODE_BLUETOOTH_ON = 10001;

    /**
     * 设置页返回码处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Bluetooth scanning resumes only when the user accepted the enable request.
        if (requestCode == REQUEST_CODE_BLUETOOTH_ON) {
            if (resultCode == Activity.RESULT_OK) {
                startScan();
            }
        } else if (requestCode == REQUEST_CODE_OPEN_GPS) {
            // GPS state is checked again instead of trusting resultCode, so scanning starts only
            // if the provider is now on.
            if (checkGPSIsOpen()) {
                startScan();
            }
        }
    }

    /**
     * 扫描设备操作
     */
    public void startScan() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // A successful start resets the list and shows the spinner; a failed start is
                // treated as Bluetooth being off and asks the system to enable it.
                if (success) {
                    deviceLists = new ArrayList<>();
                    mBinding.progressLoading.setVisibility(View.VISIBLE);

                } else {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_CODE_BLUETOOTH_ON);

                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                String devName = bleDevice.getName();
                // Devices with no name, or whose name does not start with "BT", are ignored.
                if (devName == null || !devName.startsWith("BT")) {
                    return;
                }

                // Each accepted hit is appended, then the whole list is re-sorted before the
                // adapter is updated.
                deviceLists.add(bleDevice);

                // 扫描到设备时，根据信号强度排序
                Collections.sort(deviceLists, new Comparator<BleDevice>() {
                    @Override
                    public int compare(BleDevice lhs, BleDevice rhs) {
                        // Sorts by descending RSSI: comparing lhs -80 with rhs -50 gives -50 -
                        // (-80) = 30, which is positive, so the -80 device goes after the -50 one.
                        return rhs.getRssi() - lhs.getRssi();
                    }
                });
                mDeviceAdapter.updateDeviceData(deviceLists);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Hides the spinner when the scan ends, including an ending caused by cancelScan.
                mBinding.progressLoading.setVisibility(View.GONE);
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }
        });
    }

    /**
     * 判断gps地址是否开启
     */
    private boolean checkGPSIsOpen() {
        // Returns false when no location service is available; only the GPS provider is checked,
        // so location from other providers alone still counts as off.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
