// Stand-in for the AnimatedCircleLoadingView library: a spinning arc that can end in a success tick.
package com.github.jlmd.animatedcircleloadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

public class AnimatedCircleLoadingView extends View {

    private static final long SPIN_MS = 1000;
    private static final long TICK_MS = 600;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private boolean spinning;
    private boolean finishedOk;
    private float tickProgress;

    /**
     * Layout attributes are not read, so the colours stay fixed in onDraw in this stub, unlike the
     * library, which takes its main and check mark colours from XML attributes.
     */
    public AnimatedCircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void startIndeterminate() {
        spinning = true;
        finishedOk = false;
        invalidate();
    }

    /** Stops the spinner; a circle with a check mark is then drawn in over TICK_MS. */
    public void stopOk() {
        spinning = false;
        finishedOk = true;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(TICK_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tickProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public boolean isFinishedOk() {
        return finishedOk;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 20f;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        paint.setStrokeWidth(stroke);
        if (spinning) {
            paint.setColor(Color.parseColor("#03a9f4"));
            float start = 360f * (AnimationUtils.currentAnimationTimeMillis() % SPIN_MS) / SPIN_MS;
            canvas.drawArc(left + stroke, top + stroke, left + size - stroke, top + size - stroke,
                    start, 270, false, paint);
            postInvalidateOnAnimation();
        } else if (finishedOk) {
            paint.setColor(Color.parseColor("#4CAF50"));
            canvas.drawCircle(left + size / 2f, top + size / 2f, size / 2f - stroke, paint);
            tick.reset();
            tick.moveTo(left + size * 0.28f, top + size * 0.52f);
            tick.lineTo(left + size * 0.44f, top + size * 0.68f);
            tick.lineTo(left + size * 0.74f, top + size * 0.36f);
            PathMeasure measure = new PathMeasure(tick, false);
            Path drawn = new Path();
            measure.getSegment(0, measure.getLength() * tickProgress, drawn, true);
            canvas.drawPath(drawn, paint);
        }
    }
}
