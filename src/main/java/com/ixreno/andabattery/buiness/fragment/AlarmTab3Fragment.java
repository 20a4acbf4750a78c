/*
 * Shows which battery protection alarm is active by turning one of nine alarm icons red. On each
 * resume it sets every icon back to the normal image, then compares the shared DataInfo.WorkState
 * code against fixed codes. As a result the screen shows only the latest code read from the static
 * DataInfo holder, never a leftover from an earlier one.
 */
package com.ixreno.andabattery.buiness.fragment;

import android.view.View;

import com.ixreno.andabattery.R;
import com.ixreno.andabattery.base.BaseMVFragment;
import com.ixreno.andabattery.bean.DataInfo;
import com.ixreno.andabattery.databinding.FragmentTab3AlarmBinding;

public class AlarmTab3Fragment extends BaseMVFragment<FragmentTab3AlarmBinding> {

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Refreshes on every resume, not only the first, so coming back to the tab picks up a
        // changed code.
        showUIData();
    }

    /**
     * WorkState is a single string, and each check is an exact match on a distinct code, so at
     * most one icon turns red. A code that matches none of them, such as a plain working state,
     * leaves all nine icons normal. WorkState must not be null, because equals is called on it.
     */
    public void showUIData() {
        // Resets first so a red icon from an earlier alarm code does not stay lit after the code
        // changes.
        resetStates();

        //电池欠压
        if (DataInfo.WorkState.equals("E008")) {
            mBinding.iv2Low.setBackgroundResource(R.mipmap.icon_baojign_red);
        }
        //电池过压
        if (DataInfo.WorkState.equals("D004")) {
            mBinding.iv1High.setBackgroundResource(R.mipmap.icon_baojign_red);
        }
        //充电过流
        if (DataInfo.WorkState.equals("C010")) {
            mBinding.iv3OverCurrentCharging.setBackgroundResource(R.mipmap.icon_baojign_red);
        }
        //放电过流
        if (DataInfo.WorkState.equals("C080") || DataInfo.WorkState.equals("C040")) {
            mBinding.iv4OverCurrentDischarging.setBackgroundResource(R.mipmap.icon_baojign_red);
        }
        //充电低温
        if (DataInfo.WorkState.equals("D200")) {
            mBinding.iv5LowTempCharging.setBackgroundResource(R.mipmap.icon_baojign_red);
        }
        //放电低温
        if (DataInfo.WorkState.equals("E800")) {
            mBinding.iv6LowTempDischarging.setBackgroundResource(R.mipmap.icon_baojign_red);
        }
        //充电高温
        if (DataInfo.WorkState.equals("D100")) {
            mBinding.iv7HighTempCharging.setBackgroundResource(R.mipmap.icon_baojign_red);
        }
        //放电高温
        if (DataInfo.WorkState.equals("E400")) {
            mBinding.iv8HighTempDischarging.setBackgroundResource(R.mipmap.icon_baojign_red);
        }
        //短路
        if (DataInfo.WorkState.equals("C020")) {
            mBinding.iv9ShortCircuit.setBackgroundResource(R.mipmap.icon_baojign_red);
        }

    }

    /**
     * Puts every alarm icon back to the normal image; showUIData runs this at the start of each
     * refresh.
     */
    private void resetStates() {
        //电池欠压
        mBinding.iv2Low.setBackgroundResource(R.mipmap.icon_baojing_normal);
        //电池过压
        mBinding.iv1High.setBackgroundResource(R.mipmap.icon_baojing_normal);
        //充电过流
        mBinding.iv3OverCurrentCharging.setBackgroundResource(R.mipmap.icon_baojing_normal);
        //放电过流
        mBinding.iv4OverCurrentDischarging.setBackgroundResource(R.mipmap.icon_baojing_normal);
        //充电低温
        mBinding.iv5LowTempCharging.setBackgroundResource(R.mipmap.icon_baojing_normal);
        //放电低温
        mBinding.iv6LowTempDischarging.setBackgroundResource(R.mipmap.icon_baojing_normal);
        //充电高温
        mBinding.iv7HighTempCharging.setBackgroundResource(R.mipmap.icon_baojing_normal);
        //放电高温
        mBinding.iv8HighTempDischarging.setBackgroundResource(R.mipmap.icon_baojing_normal);
        //短路
        mBinding.iv9ShortCircuit.setBackgroundResource(R.mipmap.icon_baojing_normal);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

    }

    @Override
    public FragmentTab3AlarmBinding initBinding(View view) {
        return FragmentTab3AlarmBinding.bind(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3_alarm;
    }
}
