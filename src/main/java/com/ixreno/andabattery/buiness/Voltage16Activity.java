package com.ixreno.andabattery.buiness;

import android.os.Bundle;

import com.ixreno.andabattery.base.BaseCommonActivity;
import com.ixreno.andabattery.bean.DataInfo;
import com.ixreno.andabattery.databinding.ActivityVoltage16Binding;

/**
 * Shows the sixteen cell voltages from DataInfo once, on creation. The values are not refreshed
 * while the screen stays open.
 */
public class Voltage16Activity extends BaseCommonActivity<ActivityVoltage16Binding> {

    public Voltage16Activity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        mBinding.tvBack.setOnClickListener(v -> finish());
        setValue();
    }

    /**
     * 设置16串电池电压
     */
    private void setValue() {
        // Vcell entries are hex millivolts: "0CE4" is 3300 mV and shows as 3.30V. Each entry must
        // be non-null hex text, or parseLong throws NumberFormatException. The DataInfo reset
        // value "0" reads as 0 V.
        String a1 = DataInfo.Vcell[0];
        double V1 = ((double) Long.parseLong(a1, 16)) / 1000;
        String a2 = DataInfo.Vcell[1];
        double v1 = V1;
        double V2 = ((double) Long.parseLong(a2, 16)) / 1000;
        String a3 = DataInfo.Vcell[2];
        double V3 = ((double) Long.parseLong(a3, 16)) / 1000;
        String a4 = DataInfo.Vcell[3];
        double V4 = ((double) Long.parseLong(a4, 16)) / 1000;
        String a5 = DataInfo.Vcell[4];
        double v2 = V2;
        double V5 = ((double) Long.parseLong(a5, 16)) / 1000;
        String a6 = DataInfo.Vcell[5];
        double V6 = ((double) Long.parseLong(a6, 16)) / 1000;
        String a7 = DataInfo.Vcell[6];
        double V7 = ((double) Long.parseLong(a7, 16)) / 1000;
        String a8 = DataInfo.Vcell[7];
        double V8 = ((double) Long.parseLong(a8, 16)) / 1000;
        String a9 = DataInfo.Vcell[8];
        double V9 = ((double) Long.parseLong(a9, 16)) / 1000;
        String a10 = DataInfo.Vcell[9];
        double V10 = ((double) Long.parseLong(a10, 16)) / 1000;
        String a11 = DataInfo.Vcell[10];
        double V11 = ((double) Long.parseLong(a11, 16)) / 1000;
        String a12 = DataInfo.Vcell[11];
        double V12 = ((double) Long.parseLong(a12, 16)) / 1000;
        String a13 = DataInfo.Vcell[12];
        double V13 = ((double) Long.parseLong(a13, 16)) / 1000;
        String a14 = DataInfo.Vcell[13];
        double V14 = ((double) Long.parseLong(a14, 16)) / 1000;
        String a15 = DataInfo.Vcell[14];
        double V15 = ((double) Long.parseLong(a15, 16)) / 1000;
        String a16 = DataInfo.Vcell[15];
        double V16 = ((double) Long.parseLong(a16, 16)) / 1000;

        mBinding.tvCell1.setText(String.format("%.2f", v1) + "V");
        mBinding.tvCell2.setText(String.format("%.2f", v2) + "V");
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

        // pEng is hex: "01" gives 1 and "64" gives 100, the same values the general parse
        // produces. An empty or null value throws here.
        float percentValue = 0;
        if (DataInfo.pEng.equals("01")) {
            percentValue = 1f;
        } else if (DataInfo.pEng.equals("64")) {
            percentValue = 100f;
        } else {
            percentValue = Long.parseLong(DataInfo.pEng, 16);
        }

        // Every cell gets the same pack-level percentage. Cells reading 0 V are skipped and keep
        // their current look.
        if (v1 > 0.0)
            mBinding.iv1.setPercentValue(percentValue);
        if (v2 > 0.0)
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
