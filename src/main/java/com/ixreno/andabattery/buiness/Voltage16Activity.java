/*
 * Shows the voltage of sixteen cells and the pack charge level, read once from the shared DataInfo
 * fields when the screen is created; the values do not refresh while it stays open. setValue
 * parses each hex string and formats it for its text view. It then gives the same charge
 * percentage to every cell whose voltage is above zero.
 */
package com.ixreno.andabattery.buiness;

import android.os.Bundle;

import com.ixreno.andabattery.base.BaseCommonActivity;
import com.ixreno.andabattery.bean.DataInfo;
import com.ixreno.andabattery.databinding.ActivityVoltage16Binding;

public class Voltage16Activity extends BaseCommonActivity<ActivityVoltage16Binding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    /**
     * The back button only finishes the activity, and setValue runs only here, so the screen must
     * be reopened to show new readings.
     */
    private void initData() {
        mBinding.tvBack.setOnClickListener(v -> finish());
        setValue();
    }

    /**
     * 设置16串电池电压
     */
    private void setValue() {
        // Each Vcell entry is hex thousandths of a volt: "0CE4" is 3300, giving 3.3. A null or
        // non-hex entry makes parseLong throw NumberFormatException, so DataInfo must have been
        // constructed or filled before this screen opens.
        double V1 = ((double) Long.parseLong(DataInfo.Vcell[0], 16)) / 1000;
        double V2 = ((double) Long.parseLong(DataInfo.Vcell[1], 16)) / 1000;
        double V3 = ((double) Long.parseLong(DataInfo.Vcell[2], 16)) / 1000;
        double V4 = ((double) Long.parseLong(DataInfo.Vcell[3], 16)) / 1000;
        double V5 = ((double) Long.parseLong(DataInfo.Vcell[4], 16)) / 1000;
        double V6 = ((double) Long.parseLong(DataInfo.Vcell[5], 16)) / 1000;
        double V7 = ((double) Long.parseLong(DataInfo.Vcell[6], 16)) / 1000;
        double V8 = ((double) Long.parseLong(DataInfo.Vcell[7], 16)) / 1000;
        double V9 = ((double) Long.parseLong(DataInfo.Vcell[8], 16)) / 1000;
        double V10 = ((double) Long.parseLong(DataInfo.Vcell[9], 16)) / 1000;
        double V11 = ((double) Long.parseLong(DataInfo.Vcell[10], 16)) / 1000;
        double V12 = ((double) Long.parseLong(DataInfo.Vcell[11], 16)) / 1000;
        double V13 = ((double) Long.parseLong(DataInfo.Vcell[12], 16)) / 1000;
        double V14 = ((double) Long.parseLong(DataInfo.Vcell[13], 16)) / 1000;
        double V15 = ((double) Long.parseLong(DataInfo.Vcell[14], 16)) / 1000;
        double V16 = ((double) Long.parseLong(DataInfo.Vcell[15], 16)) / 1000;

        // Formatting with two decimals turns 3.3 into "3.30". String.format uses the default
        // locale, so the decimal separator may be a comma on some devices.
        mBinding.tvCell1.setText(String.format("%.2f", V1) + "V");
        mBinding.tvCell2.setText(String.format("%.2f", V2) + "V");
        mBinding.tvCell3.setText(String.format("%.2f", V3) + "V");
        mBinding.tvCell4.setText(String.format("%.2f", V4) + "V");
        mBinding.tvCell5.setText(String.format("%.2f", V5) + "V");
        mBinding.tvCell6.setText(String.format("%.2f", V6) + "V");
        mBinding.tvCell7.setText(String.format("%.2f", V7) + "V");
        mBinding.tvCell8.setText(String.format("%.2f", V8) + "V");
        mBinding.tvCell9.setText(String.format("%.2f", V9) + "V");
        mBinding.tvCell10.setText(String.format("%.2f", V10) + "V");
        mBinding.tvCell11.setText(String.format("%.2f", V11) + "V");
        mBinding.tvCell12.setText(String.format("%.2f", V12) + "V");
        mBinding.tvCell13.setText(String.format("%.2f", V13) + "V");
        mBinding.tvCell14.setText(String.format("%.2f", V14) + "V");
        mBinding.tvCell15.setText(String.format("%.2f", V15) + "V");
        mBinding.tvCell16.setText(String.format("%.2f", V16) + "V");

        // pEng is hex, so "32" gives 50. The "01" and "64" branches yield 1 and 100, the same
        // values the hex parse would give, so all three paths agree.
        float percentValue = 0;
        if (DataInfo.pEng.equals("01")) {
            percentValue = 1f;
        } else if (DataInfo.pEng.equals("64")) {
            percentValue = 100f;
        } else {
            percentValue = Long.parseLong(DataInfo.pEng, 16);
        }

        // Cells whose voltage parses to zero keep their icon's default state. Every other icon
        // gets the one pack-wide percentage, not a per-cell level.
        if (V1 > 0.0)
            mBinding.iv1.setPercentValue(percentValue);
        if (V2 > 0.0)
            mBinding.iv2.setPercentValue(percentValue);
        if (V3 > 0.0)
            mBinding.iv3.setPercentValue(percentValue);
        if (V4 > 0.0)
            mBinding.iv4.setPercentValue(percentValue);
        if (V5 > 0.0)
            mBinding.iv5.setPercentValue(percentValue);
        if (V6 > 0.0)
            mBinding.iv6.setPercentValue(percentValue);
        if (V7 > 0.0)
            mBinding.iv7.setPercentValue(percentValue);
        if (V8 > 0.0)
            mBinding.iv8.setPercentValue(percentValue);
        if (V9 > 0.0)
            mBinding.iv9.setPercentValue(percentValue);
        if (V10 > 0.0)
            mBinding.iv10.setPercentValue(percentValue);
        if (V11 > 0.0)
            mBinding.iv11.setPercentValue(percentValue);
        if (V12 > 0.0)
            mBinding.iv12.setPercentValue(percentValue);
        if (V13 > 0.0)
            mBinding.iv13.setPercentValue(percentValue);
        if (V14 > 0.0)
            mBinding.iv14.setPercentValue(percentValue);
        if (V15 > 0.0)
            mBinding.iv15.setPercentValue(percentValue);
        if (V16 > 0.0)
            mBinding.iv16.setPercentValue(percentValue);
    }

    @Override
    public ActivityVoltage16Binding initBinding() {
        return ActivityVoltage16Binding.inflate(getLayoutInflater());
    }
}
