// Stand-in for the DecoView chart library: one arc series (range, position, colour, width and motion settings).
package com.hookedonplay.decoviewlib.charts;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class SeriesItem {

    public interface SeriesItemListener {
        void onSeriesItemAnimationProgress(float percentComplete, float currentPosition);

        void onSeriesItemDisplayProgress(float percentComplete);
    }

    private int color;
    private float min = 0;
    private float max = 100;
    private float position = 0;
    private float lineWidth = 30f;
    private boolean visible = true;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private long spinDuration = 1000;
    private boolean spinClockwise = true;
    private boolean capRounded = false;
    private boolean showPointWhenEmpty = true;
    private final List<SeriesItemListener> listeners = new ArrayList<>();

    private SeriesItem(int color) {
        this.color = color;
    }

    public void addArcSeriesItemListener(SeriesItemListener listener) {
        listeners.add(listener);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPosition(float position) {
        this.position = position;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public List<SeriesItemListener> getListeners() { return listeners; }
    public int getColor() { return color; }
    public float getMin() { return min; }
    public float getMax() { return max; }
    public float getPosition() { return position; }
    public float getLineWidth() { return lineWidth; }
    public boolean isVisible() { return visible; }
    public Interpolator getInterpolator() { return interpolator; }
    public long getSpinDuration() { return spinDuration; }
    public boolean isSpinClockwise() { return spinClockwise; }
    public boolean isCapRounded() { return capRounded; }
    public boolean isShowPointWhenEmpty() { return showPointWhenEmpty; }

    /**
     * This builder has only some of the library builder's setters; options such as setInset and
     * setChartStyle are missing here.
     */
    public static class Builder {
        private final SeriesItem item;

        public Builder(int color) {
            item = new SeriesItem(color);
        }

        public Builder setRange(float min, float max, float initialPosition) {
            item.min = min;
            item.max = max;
            item.position = initialPosition;
            return this;
        }

        public Builder setLineWidth(float lineWidth) {
            item.lineWidth = lineWidth;
            return this;
        }

        public Builder setInitialVisibility(boolean visible) {
            item.visible = visible;
            return this;
        }

        public Builder setInterpolator(Interpolator interpolator) {
            item.interpolator = interpolator;
            return this;
        }

        public Builder setSpinDuration(long spinDuration) {
            item.spinDuration = spinDuration;
            return this;
        }

        public Builder setSpinClockwise(boolean spinClockwise) {
            item.spinClockwise = spinClockwise;
            return this;
        }

        public Builder setCapRounded(boolean capRounded) {
            item.capRounded = capRounded;
            return this;
        }

        public Builder setShowPointWhenEmpty(boolean showPointWhenEmpty) {
            item.showPointWhenEmpty = showPointWhenEmpty;
            return this;
        }

        public SeriesItem build() {
            return item;
        }
    }
}
