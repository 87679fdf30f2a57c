// Stand-in for the DecoView chart library: a timed change (move to a position, or show) for DecoView series.
package com.hookedonplay.decoviewlib.events;

public class DecoEvent {

    /**
     * Only EVENT_SHOW exists here, while the library's EventType also has EVENT_MOVE and
     * EVENT_HIDE; here, hiding is an EVENT_SHOW event built with show false.
     */
    public enum EventType { EVENT_SHOW }

    public interface ExecuteEventListener {
        void onEventStart(DecoEvent decoEvent);

        void onEventEnd(DecoEvent decoEvent);
    }

    /**
     * The library marks an event built from a position as EVENT_MOVE.
     */
    private EventType eventType; // null for a move event
    private boolean show;
    private float position;
    private int index = -1; // -1: not set
    private long delay = 0;
    private long duration = -1; // -1: not set
    private String displayText;
    private Integer color; // null: not set
    private ExecuteEventListener listener;

    public EventType getEventType() { return eventType; }
    public boolean getShow() { return show; }
    public float getPosition() { return position; }
    public int getIndex() { return index; }
    public long getDelay() { return delay; }
    public long getDuration() { return duration; }
    public String getDisplayText() { return displayText; }
    public Integer getColor() { return color; }
    public ExecuteEventListener getListener() { return listener; }

    public static class Builder {
        private final DecoEvent event = new DecoEvent();

        public Builder(float position) {
            event.position = position;
        }

        public Builder(EventType eventType, boolean show) {
            event.eventType = eventType;
            event.show = show;
        }

        public Builder setIndex(int index) {
            event.index = index;
            return this;
        }

        public Builder setDelay(long delay) {
            event.delay = delay;
            return this;
        }

        public Builder setDuration(long duration) {
            event.duration = duration;
            return this;
        }

        public Builder setDisplayText(String displayText) {
            event.displayText = displayText;
            return this;
        }

        public Builder setColor(int color) {
            event.color = color;
            return this;
        }

        public Builder setListener(ExecuteEventListener listener) {
            event.listener = listener;
            return this;
        }

        public DecoEvent build() {
            return event;
        }
    }
}
