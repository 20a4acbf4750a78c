/*
 * Backs a list view of scanned BLE devices. updateDeviceData replaces the rows and refreshes the
 * list, and getView fills each row and routes a tap to the registered OnDeviceClickListener.
 * Whether a tap means connect or disconnect is decided from BleManager's state at the moment of
 * the tap, not when the row was drawn.
 */
package com.ixreno.andabattery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.ixreno.andabattery.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The scanned devices, one row each with name, address and signal. A tap on a row connects the
 * device, or disconnects it when it is connected.
 */
public class DeviceAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The adapter's own list: updateDeviceData copies the caller's elements into it, so later
     * changes to the caller's list show only after the next update.
     */
    private final List<BleDevice> bleDeviceList = new ArrayList<>();
    private OnDeviceClickListener mListener;

    public DeviceAdapter(Context context) {
        this.context = context;
    }

    public void setOnDeviceClickListener(OnDeviceClickListener listener) {
        this.mListener = listener;
    }

    public void updateDeviceData(List<BleDevice> devices) {
        bleDeviceList.clear();
        bleDeviceList.addAll(devices);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bleDeviceList.size();
    }

    @Override
    public BleDevice getItem(int position) {
        return bleDeviceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, and an old row is reused as it is, so every field and the click
        // listener below must be set again for the current position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_device, parent, false);
        }
        BleDevice bleDevice = getItem(position);
        ((TextView) convertView.findViewById(R.id.txt_name)).setText(bleDevice.getName());
        ((TextView) convertView.findViewById(R.id.txt_mac)).setText(bleDevice.getKey());
        ((TextView) convertView.findViewById(R.id.txt_rssi)).setText(bleDevice.getRssi() + " dBm");
        // A fresh listener on each bind captures this position's device, so a recycled row never
        // acts on the device it showed before. With no listener set, the tap does nothing.
        convertView.setOnClickListener(view -> {
            if (mListener == null) {
                return;
            }
            if (BleManager.getInstance().isConnected(bleDevice)) {
                mListener.onDisConnect(bleDevice);
            } else {
                mListener.onConnect(bleDevice);
            }
        });
        return convertView;
    }

    public interface OnDeviceClickListener {
        void onConnect(BleDevice bleDevice);

        void onDisConnect(BleDevice bleDevice);

        void onDetail(BleDevice bleDevice);
    }
}
