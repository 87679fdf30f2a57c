// Stand-in for the CrystalRangeSeekbar library: a 0..100 bar with a thumb, set by touch.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarFinalValueListener;

public class CrystalSeekbar extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private int value;
    private OnSeekbarChangeListener changeListener;
    private OnSeekbarFinalValueListener finalValueListener;

    /**
     * Layout attributes are not read, so the range stays 0 to 100 with fixed colours in this stub,
     * unlike the library, whose XML attributes can set its minimum, maximum and colours.
     */
    public CrystalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        barPaint.setColor(Color.LTGRAY);
        barPaint.setStrokeWidth(4 * density);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.set(barPaint);
        fillPaint.setColor(Color.parseColor("#03a9f4"));
    }

    public void setOnSeekbarChangeListener(OnSeekbarChangeListener listener) {
        changeListener = listener;
    }

    public void setOnSeekbarFinalValueListener(OnSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setValueFromX(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                setValueFromX(event.getX());
                if (finalValueListener != null) {
                    finalValueListener.finalValue(value);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void setValueFromX(float x) {
        float track = getWidth() - 2 * thumbRadius;
        int newValue = track <= 0 ? 0 : Math.round((x - thumbRadius) / track * 100);
        newValue = Math.max(0, Math.min(100, newValue));
        if (newValue != value) {
            value = newValue;
            invalidate();
            if (changeListener != null) {
                changeListener.valueChanged(value);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float start = thumbRadius;
        float end = getWidth() - thumbRadius;
        float thumbX = start + (end - start) * value / 100f;
        canvas.drawLine(start, y, end, y, barPaint);
        canvas.drawLine(start, y, thumbX, y, fillPaint);
        canvas.drawCircle(thumbX, y, thumbRadius, fillPaint);
    }
}
