/*
 * Dashboard tab that decodes current, total voltage, temperature and cycle count from hex strings
 * in the static DataInfo holder. It shows them as text, a temperature bar, a cycle gauge and two
 * rotating needles. The needle angles are kept on MainActivity, with speed_degrees1/2 as targets
 * and src_degrees1/2 as the last drawn angles. On first visibility the needles are animated to the
 * stored targets. If the activity already has data, showUIData then recomputes everything and
 * moves the needles again.
 */
package com.ixreno.andabattery.buiness.fragment;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import com.ixreno.andabattery.MainActivity;
import com.ixreno.andabattery.R;
import com.ixreno.andabattery.base.BaseMVFragment;
import com.ixreno.andabattery.bean.DataInfo;
import com.ixreno.andabattery.databinding.FragmentTab2CycleBinding;

import java.util.Locale;

public class CycleTab2Fragment extends BaseMVFragment<FragmentTab2CycleBinding> {

    /**
     * Set only in onFragmentFirstVisible. Until then updateUI returns early and the needles are
     * not moved.
     */
    private MainActivity connectSuccessActivity;

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        connectSuccessActivity = (MainActivity) getActivity();
        if (connectSuccessActivity != null) {
            // Animates from the last drawn angle to the stored target, so the needles get their
            // position back on this view.
            SpeedRotateVolte(connectSuccessActivity.speed_degrees1);
            SpeedRotateCurrent(connectSuccessActivity.speed_degrees2);
        }
        if(connectSuccessActivity!=null&&connectSuccessActivity.isHaveData){
            showUIData();
        }
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
    }

    /**
     * Turns the voltage needle about its own centre from the last drawn angle to the new one over
     * one second. Fill-after keeps it at the end angle. The new angle is then saved as the start
     * for the next call.
     */
    private void SpeedRotateVolte(float degress) {
        Log.d("SpeedRotateVolte", "SpeedRotateVolte() called with: degress = [" + degress + "]");
        AnimationSet animationset = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(connectSuccessActivity.src_degrees1, degress, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        animationset.addAnimation(rotateAnimation);
        animationset.setFillAfter(true);
        mBinding.ivSpeedPointe1.startAnimation(animationset);
        connectSuccessActivity.src_degrees1 = degress;
    }

    /**
     * Same as the voltage needle, but uses the second pair of angles on the activity.
     */
    private void SpeedRotateCurrent(float degress) {
        AnimationSet animationset = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(connectSuccessActivity.src_degrees2, degress, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        animationset.addAnimation(rotateAnimation);
        animationset.setFillAfter(true);
        mBinding.ivSpeedPointe2.startAnimation(animationset);
        connectSuccessActivity.src_degrees2 = degress;
    }

    public void showUIData() {
        float currenf = 0;
        // CurrC is parsed as hex; a value that is not hex throws NumberFormatException.
        long lo=Long.parseLong(DataInfo.CurrC,16);

        // At or above 0x08000000 the reading counts as negative, and its low 31 bits are negated.
        // Magnitudes of 200 or less leave currenf at 0, so they show 0.00A. For example, 0x1388
        // (5000) shows 5.00A.
        if(lo >=0x08000000l){
            lo=lo&0x7fffffff;
            lo= -lo;
            if(-lo>200l){
                currenf = (float)(lo/1000.00);
            }
        }else{
            if (lo>200l){
                currenf = (float)(lo/1000.00);
            }
        }
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale.
        String after_currenf = String.format(Locale.ENGLISH,"%.2f",currenf);
        mBinding.currentTv.setText(String.format("%sA",after_currenf));

        float voltage = (float) (Long.parseLong(DataInfo.VoltSum,16)/1000.00);
        String after_voltage = String.format(Locale.ENGLISH,"%.2f",voltage);
        mBinding.voltageTv.setText(String.format("%sV", after_voltage));
        long rawTemperature = Long.parseLong(DataInfo.Temperature[0], 16);
        // The raw temperature carries an offset of 40, so 0x41 (65) shows 25.0℃.
        float tempf = rawTemperature - 40;
        String after_tempf = String.format(Locale.ENGLISH, "%.1f", tempf);
        mBinding.temperatureTv.setText(after_tempf + "℃");

        // The measured width is 0 until the view has been laid out, and in that case the bar width
        // comes out 0.
        float width = mBinding.imageviewSocTemCus.getMeasuredWidth();
        float tem = tempf + 40;
        // tem is the raw value again. The fill percentage is 0.3125*raw/50*100, rounded to two
        // decimals, and v works out to that percentage of the width. Raw 65 gives 40.63%, so a
        // 400px track gets a 162px bar.
        float tempNumf = (float) (0.3125 * tem / 50.00);
        float num = Math.round((tempNumf) * 100 * 100) / 100.0f;

        float v = width - (width - num * width / 100);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.imageviewSocTem.getLayoutParams();
        layoutParams.width = (int) v;
        mBinding.imageviewSocTem.setLayoutParams(layoutParams);
        Log.d("getWidth", "showUIData() called" + mBinding.imageviewSocTemCus.getMeasuredWidth() + " v= " + v);

        updateUI(voltage, currenf);

        // cycleCount is shown as read. cycNum is clamped for the gauge: above 5000 becomes 5000, 1
        // to 99 becomes 100, and 0 stays 0.
        int cycleCount = Integer.parseInt(DataInfo.cycleNum,16);
        int cycNum=Integer.parseInt(DataInfo.cycleNum,16);

        if(cycNum >5000){
            cycNum=5000;
        }
        if(cycNum <100 && cycNum >0){
            cycNum=100;
        }

        mBinding.imageviewSocCycle.setPercentValue(cycNum);
        mBinding.imageviewSocCycle.setRoundRect(0);
        mBinding.imageviewSocCycle.setPercent(5000);
        mBinding.tvCyclesCount.setText(cycleCount + " " + getResources().getString(R.string.CYCLES));
    }

    /**
     * 根据电压和电流计算并转动指针
     */
    private void updateUI(float voltage, float current) {
        if (connectSuccessActivity == null) {
            return;
        }
        // Skips the update once the hosting activity is gone or destroyed.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        Log.d("updateUI", "updateUI() called with: voltage = [" + voltage + "], current = [" + current + "]");
        // Current uses its magnitude, capped at 200, at 1.13 degrees per amp. 100A gives 113°, and
        // the cap gives 226°.
        if (current != 0) {
            if (current < 0) {
                current = (Math.abs(current));
            }
            if(current >200){
                current =200;
            }
            connectSuccessActivity.speed_degrees2 = (float) (1.13 * current);
        } else {
            connectSuccessActivity.speed_degrees2 = 0;
        }
        // Voltage is capped at 60, at 3.75 degrees per volt. 48V gives 180°, and 60V or more gives
        // 225°.
        if (voltage != 0) {
            if(voltage >60){
                voltage =60;
            }
            connectSuccessActivity.speed_degrees1 = (float) (3.75 * voltage);
        } else {
            connectSuccessActivity.speed_degrees1 = 0;
        }

        SpeedRotateVolte(connectSuccessActivity.speed_degrees1);
        SpeedRotateCurrent(connectSuccessActivity.speed_degrees2);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    public FragmentTab2CycleBinding initBinding(View view) {
        return FragmentTab2CycleBinding.bind(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2_cycle;
    }
}
