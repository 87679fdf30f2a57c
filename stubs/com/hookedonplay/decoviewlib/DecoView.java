// Stand-in for the DecoView chart library: a view drawing series as arcs and running timed DecoEvents.
package com.hookedonplay.decoviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Events run on a main-looper Handler, delay counted from addEvent. A move event (default index 0) goes from the
 * series' current position to the target over the event's duration, else the series' spin duration (default
 * 1000 ms), in 16 ms frames using the series' interpolator; the last frame reports percent 1 and exactly the target.
 * A new move on a series replaces a running one (whose onEventEnd is then not called). EVENT_SHOW (default: all
 * series) sets visibility at once and reports display progress over its duration. The gap of the arc
 * (360 - totalAngle) is centred at the bottom, a full circle starts at the top; rotateAngle turns it clockwise.
 */
public class DecoView extends View {
    private static final long FRAME_MS = 16;

    private final List<SeriesItem> series = new ArrayList<>();
    private final Map<SeriesItem, Runnable> moving = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float totalAngle = 360;
    private float rotateAngle = 0;
    private String displayText;

    /**
     * The attrs reach only the base View, so arc settings written in layout XML do nothing here,
     * whereas the library's view reads its own attributes such as dv_lineWidth.
     */
    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void configureAngles(int totalAngle, int rotateAngle) {
        this.totalAngle = totalAngle;
        this.rotateAngle = rotateAngle;
        invalidate();
    }

    public int addSeries(SeriesItem item) {
        series.add(item);
        invalidate();
        return series.size() - 1;
    }

    public void deleteAll() {
        handler.removeCallbacksAndMessages(null);
        moving.clear();
        series.clear();
        displayText = null;
        invalidate();
    }

    public void addEvent(final DecoEvent event) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                execute(event);
            }
        }, event.getDelay());
    }

    private void execute(final DecoEvent event) {
        final boolean show = event.getEventType() == DecoEvent.EventType.EVENT_SHOW;
        int index = event.getIndex() < 0 && !show ? 0 : event.getIndex();
        if (index >= series.size() || series.isEmpty()) {
            return;
        }
        final List<SeriesItem> targets = index < 0 ? new ArrayList<>(series) : Collections.singletonList(series.get(index));
        for (SeriesItem s : targets) {
            if (event.getColor() != null) {
                s.setColor(event.getColor());
            }
            if (show) {
                s.setVisible(event.getShow());
            }
        }
        if (event.getDisplayText() != null) {
            displayText = event.getDisplayText();
        }
        final SeriesItem first = targets.get(0);
        final long duration = event.getDuration() >= 0 ? event.getDuration() : first.getSpinDuration();
        final float from = first.getPosition();
        final float to = event.getPosition();
        final long start = SystemClock.uptimeMillis();
        if (event.getListener() != null) {
            event.getListener().onEventStart(event);
        }
        Runnable frame = new Runnable() {
            @Override
            public void run() {
                float t = duration <= 0 ? 1f : Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) duration);
                if (show) {
                    for (SeriesItem s : targets) {
                        for (SeriesItem.SeriesItemListener l : s.getListeners()) {
                            l.onSeriesItemDisplayProgress(t);
                        }
                    }
                } else {
                    float pos = t >= 1f ? to : from + (to - from) * first.getInterpolator().getInterpolation(t);
                    first.setPosition(pos);
                    for (SeriesItem.SeriesItemListener l : first.getListeners()) {
                        l.onSeriesItemAnimationProgress(t, pos);
                    }
                }
                invalidate();
                if (t < 1f) {
                    handler.postDelayed(this, FRAME_MS);
                    return;
                }
                if (!show) {
                    moving.remove(first);
                }
                if (event.getListener() != null) {
                    event.getListener().onEventEnd(event);
                }
            }
        };
        if (!show) {
            Runnable old = moving.put(first, frame);
            if (old != null) {
                handler.removeCallbacks(old);
            }
        }
        frame.run();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = 0;
        for (SeriesItem s : series) {
            pad = Math.max(pad, s.getLineWidth() / 2);
        }
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + pad;
        float top = (getHeight() - size) / 2 + pad;
        oval.set(left, top, left + size - 2 * pad, top + size - 2 * pad);
        float startAngle = (totalAngle >= 360 ? -90 : 90 + (360 - totalAngle) / 2) + rotateAngle;
        for (SeriesItem s : series) {
            if (!s.isVisible()) {
                continue;
            }
            float sweep = totalAngle * (s.getPosition() - s.getMin()) / (s.getMax() - s.getMin());
            paint.setColor(s.getColor());
            paint.setStrokeWidth(s.getLineWidth());
            paint.setStrokeCap(s.isCapRounded() ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            if (sweep != 0) {
                canvas.drawArc(oval, startAngle, s.isSpinClockwise() ? sweep : -sweep, false, paint);
            } else if (s.isShowPointWhenEmpty()) {
                double a = Math.toRadians(startAngle);
                canvas.drawPoint(oval.centerX() + oval.width() / 2 * (float) Math.cos(a),
                        oval.centerY() + oval.height() / 2 * (float) Math.sin(a), paint);
            }
        }
        if (displayText != null) {
            textPaint.setTextSize(size / 10);
            canvas.drawText(displayText, getWidth() / 2f,
                    getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
