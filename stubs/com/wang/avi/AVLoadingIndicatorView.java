// Stand-in for the AVLoadingIndicatorView library: three pulsing dots that fade in and out.
package com.wang.avi;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

public class AVLoadingIndicatorView extends View {

    private static final long FADE_MS = 300;
    private static final long PULSE_MS = 900;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ObjectAnimator fade;

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /** Makes the view VISIBLE and fades it in. */
    public void smoothToShow() {
        if (getVisibility() != VISIBLE) {
            setAlpha(0f);
            setVisibility(VISIBLE);
        }
        fadeTo(1f, VISIBLE);
    }

    /** Fades the view out; it is GONE once the fade ends. */
    public void smoothToHide() {
        fadeTo(0f, GONE);
    }

    private void fadeTo(float alpha, final int visibilityAtEnd) {
        if (fade != null) {
            // A newer call wins: the old fade must not apply its end visibility.
            fade.removeAllListeners();
            fade.cancel();
        }
        fade = ObjectAnimator.ofFloat(this, View.ALPHA, alpha);
        fade.setDuration(FADE_MS);
        fade.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(visibilityAtEnd);
            }
        });
        fade.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 3f;
        float maxRadius = Math.min(cell, getHeight()) / 2f;
        float t = (AnimationUtils.currentAnimationTimeMillis() % PULSE_MS) / (float) PULSE_MS;
        for (int i = 0; i < 3; i++) {
            // Each dot is a third of a cycle behind the one before it.
            float wave = (float) (0.5 + 0.5 * Math.cos(2 * Math.PI * (t - i / 3f)));
            float radius = maxRadius * (0.4f + 0.5f * wave);
            canvas.drawCircle(cell * i + cell / 2f, getHeight() / 2f, radius, paint);
        }
        postInvalidateOnAnimation();
    }
}
