/*
 * Main status tab. On each resume, if MainActivity reports data, it decodes hex fields of the
 * static DataInfo holder and shows them. These are the voltage, design capacity, a health label, a
 * working-state label, the charge level on the water view and a heating indicator.
 */
package com.ixreno.andabattery.buiness.fragment;

import android.util.Log;
import android.view.View;

import com.ixreno.andabattery.MainActivity;
import com.ixreno.andabattery.R;
import com.ixreno.andabattery.base.BaseMVFragment;
import com.ixreno.andabattery.bean.DataInfo;
import com.ixreno.andabattery.databinding.FragmentTab1VoltageBinding;

public class VoltageTab1Fragment extends BaseMVFragment<FragmentTab1VoltageBinding> {

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        MainActivity connectSuccessActivity=(MainActivity)getActivity();
        if(connectSuccessActivity!=null&&connectSuccessActivity.isHaveData){
            showUIData();
        }
    }

    public void showUIData() {
        // Logs the same voltage and capacity values that are computed below.
        Log.e("hedb", "showUIData: " + (Long.parseLong(DataInfo.VoltSum, 16)/1000.00));


        Log.e("hedb", "showUIData: " + (Long.parseLong(DataInfo.EnergyDesign, 16)/1000.00));


        // Values are in thousandths, so 0xBB80 (48000) reads 48.00V. Replacing a comma keeps a dot
        // in locales that format decimals with one.
        double voltage = Long.parseLong(DataInfo.VoltSum, 16)/1000.00;
        String after_vol = String.format("%.2f", voltage);
        mBinding.voltageTv.setText(after_vol.replace(",", ".") + "V");
        double capacity = Long.parseLong(DataInfo.EnergyDesign, 16)/1000.00;
        String after_cap = String.format("%.1f", capacity);
        mBinding.capacityTv.setText(after_cap.replace(",", ".") + "AH");

        int health_num=Integer.parseInt(DataInfo.cycleNum,16);
        // Health is judged from cycle count alone: 2000 cycles or fewer reads Perfect, and more
        // reads good.
        if (health_num<=2000){
            mBinding.healthTv.setText(R.string.Perfect);
        }else {
            mBinding.healthTv.setText(R.string.good);
        }

        // Only the three F00x codes name a plain state. Any other code, such as the alarm codes,
        // shows Alarm.
        switch (DataInfo.WorkState){
            case "F000":
                mBinding.statesTv.setText(R.string.Standby);
                break;
            case "F001":
                mBinding.statesTv.setText(R.string.Charging);
                break;
            case "F002":
                mBinding.statesTv.setText(R.string.Discharging);
                break;
            default:
                mBinding.statesTv.setText(R.string.Alarm);
                break;
        }

        // pEng is the charge level in hex. 01 and 64 map to 1 and 100, and any other value is
        // parsed, so 32 gives 50.
        if (DataInfo.pEng.equals("01")){
            mBinding.waterView.setProgress(1);
        }else if (DataInfo.pEng.equals("64")){
            mBinding.waterView.setProgress( 100);
        }else{
            float soc = Long.parseLong(DataInfo.pEng,16);
            mBinding.waterView.setProgress((int) soc );
        }

        // Only the lowest bit of heating counts. For example, 0003 has it set and shows the
        // heating icon, while 0002 hides it.
        String state=String.valueOf(Long.parseLong(DataInfo.heating,16)&0x0001);
        if (state.equals("1")){
            mBinding.isHeating.setVisibility(View.VISIBLE);
        }else {
            mBinding.isHeating.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

    }

    @Override
    public FragmentTab1VoltageBinding initBinding(View view) {
        return FragmentTab1VoltageBinding.bind(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab1_voltage;
    }
}
