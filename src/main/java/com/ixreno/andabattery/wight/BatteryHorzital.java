/*
 * Draws a horizontal battery icon in onDraw: a stroked rounded body, a small cap on the right, and
 * a filled bar whose width is percentValue divided by percent, clamped to the body. Each setter
 * stores its value and calls invalidate, so the next draw uses it.
 */
package com.ixreno.andabattery.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A battery lying on its side, its body filled from the left to setPercentValue() out of
 * setPercent() (100 unless set), with corners of setRoundRect().
 */
public class BatteryHorzital extends View {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float percentValue;
    private float percent = 100;
    private float roundRect;

    public BatteryHorzital(Context context) {
        this(context, null);
    }

    public BatteryHorzital(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The defaults are in density-independent units: corners of 3 dp and a 2 dp frame, so at a
        // density of 2 the stroke is 4 pixels.
        roundRect = 3 * getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.DKGRAY);
        fillPaint.setColor(Color.rgb(0x2E, 0x9E, 0x4F));
    }

    public void setPercentValue(float value) {
        percentValue = value;
        invalidate();
    }

    public void setPercent(float max) {
        percent = max;
        invalidate();
    }

    public void setRoundRect(float radius) {
        roundRect = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = framePaint.getStrokeWidth();
        float capWidth = getWidth() * 0.06f;
        float bodyRight = getWidth() - capWidth;
        // The frame is inset by half the stroke so the line stays inside the view.
        rect.set(stroke / 2, stroke / 2, bodyRight - stroke / 2, getHeight() - stroke / 2);
        canvas.drawRoundRect(rect, roundRect, roundRect, framePaint);
        rect.set(bodyRight, getHeight() * 0.3f, getWidth(), getHeight() * 0.7f);
        canvas.drawRect(rect, framePaint);
        // A zero or negative maximum yields an empty bar instead of dividing by it. Out-of-range
        // values clamp, so 150 out of 100 draws full.
        float share = percent <= 0 ? 0 : Math.max(0, Math.min(1, percentValue / percent));
        // The fill sits two strokes inside the body. At width 100, density 1 and share 0.5,
        // bodyRight is 94 and the fill runs from 4 to 4 + 86 × 0.5 = 47.
        rect.set(2 * stroke, 2 * stroke, 2 * stroke + (bodyRight - 4 * stroke) * share, getHeight() - 2 * stroke);
        canvas.drawRoundRect(rect, roundRect, roundRect, fillPaint);
    }
}
