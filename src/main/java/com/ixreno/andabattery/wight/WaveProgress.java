package com.ixreno.andabattery.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view type of fragment_tab_voltag's waterView. No screen shows that layout and nothing sets
 * a value on it, so it draws only its background.
 */
public class WaveProgress extends View {

    public WaveProgress(Context context) {
        super(context);
    }

    public WaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
