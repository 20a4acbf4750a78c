/*
 * Sets up process-wide services at application start: toasts, activity stack tracking, language
 * switching and the BLE manager.
 */
package com.ixreno.andabattery;

import android.app.Application;
import android.content.Context;

import com.ixreno.andabattery.manager.ActivityStackManager;
import com.clj.fastble.BleManager;
import com.hjq.language.MultiLanguages;
import com.hjq.toast.ToastUtils;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        //消息框初始化
        ToastUtils.init(this);
        //activity 堆栈初始化
        ActivityStackManager.getInstance().init(this);
        MultiLanguages.init(this);
        BleManager.getInstance().init(this);
        // Allows one BLE connection at a time, with a 10 s connect timeout, a 5 s per-operation
        // timeout and logging on.
        BleManager.getInstance()
                .enableLog(true)
                .setMaxConnectCount(1)
                .setConnectOverTime(10000)
                .setOperateTimeout(5000);
    }


    /**
     * 语言环境切换 需重写
     */
    @Override
    protected void attachBaseContext(Context context) {
        // Wraps the base context so the saved language applies app-wide.
        super.attachBaseContext(MultiLanguages.attach(context));
    }
}
