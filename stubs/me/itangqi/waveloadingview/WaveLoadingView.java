// Stand-in for the WaveLoadingView library: a shape filled with a moving wave up to its progress.
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

public class WaveLoadingView extends View {

    public enum ShapeType { CIRCLE }

    private static final long WAVE_MS = 2000;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path shapePath = new Path();
    private final Path wavePath = new Path();
    private int progressValue;
    private int amplitudeRatio = 5;

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.parseColor("#03a9f4"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#03a9f4"));
        borderPaint.setStrokeWidth(0);
    }

    /** The circle is the only shape the app asks for, and the one drawn. */
    public void setShapeType(ShapeType shapeType) {
    }

    /** Fill level, 0 (empty) to 100 (full). */
    public void setProgressValue(int progressValue) {
        this.progressValue = Math.max(0, Math.min(100, progressValue));
        invalidate();
    }

    public int getProgressValue() {
        return progressValue;
    }

    public void setBorderWidth(float width) {
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    /** Wave height from crest to trough, in percent of the shape's size. */
    public void setAmplitudeRatio(int amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    public void setWaveColor(int color) {
        wavePaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setCenterTitleColor(int color) {
        // The app sets no centre title text, so there is nothing to colour.
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float border = borderPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - border;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        shapePath.reset();
        shapePath.addCircle(getWidth() / 2f, getHeight() / 2f, size / 2f, Path.Direction.CW);

        // The water line runs from just below the shape (0) to just above it (100), so the
        // wave's troughs leave no gap when full.
        float amplitude = size * amplitudeRatio / 200f;
        float level = top - amplitude + (1 - progressValue / 100f) * (size + 2 * amplitude);
        double phase = 2 * Math.PI * (AnimationUtils.currentAnimationTimeMillis() % WAVE_MS) / WAVE_MS;
        wavePath.reset();
        wavePath.moveTo(left, top + size);
        for (float x = left; x <= left + size; x += 4) {
            double angle = 2 * Math.PI * (x - left) / size - phase;
            wavePath.lineTo(x, level + amplitude * (float) Math.sin(angle));
        }
        wavePath.lineTo(left + size, top + size);
        wavePath.close();

        canvas.save();
        canvas.clipPath(shapePath);
        canvas.drawPath(wavePath, wavePaint);
        canvas.restore();
        if (border > 0) {
            canvas.drawPath(shapePath, borderPaint);
        }
        postInvalidateOnAnimation();
    }
}
