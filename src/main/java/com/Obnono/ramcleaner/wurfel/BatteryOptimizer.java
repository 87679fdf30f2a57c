package com.Obnono.ramcleaner.wurfel;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

/**
 * Plays a scripted arc animation from 0 to 100, with status text tied to the arc position.
 */
public class BatteryOptimizer extends Activity {
    SeriesItem seriesItem;
    TextView appClosingText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.battery_optimizer);
        DecoView arcView=(DecoView)findViewById(R.id.dynamicArcView);
        appClosingText=(TextView)findViewById(R.id.textPercentage);
        // Grey background track covering the full 0 to 100 range, hidden until the show event
        // below.
        arcView.addSeries(new SeriesItem.Builder(Color.argb(255, 218, 218, 218))
                .setRange(0, 100, 100)
                .setInitialVisibility(false)
                .setLineWidth(32f)
                .build());
        // Green foreground series starting at 0; the events below move it to 30, 60, 80 and 100.
        final SeriesItem seriesItem = new SeriesItem.Builder(Color.argb(255, 64, 196, 0))
                .setRange(0, 100, 0)
                .setLineWidth(32f)
                .build();
        seriesItem.addArcSeriesItemListener(new SeriesItem.SeriesItemListener() {
            @Override
            public void onSeriesItemAnimationProgress(float percentComplete, float currentPosition) {
                // Each band excludes its lower bound, so position 0 sets no text and each band
                // begins just above the previous one.
                if(currentPosition>0 && currentPosition<=30){
                    appClosingText.setText("Closing Wifi");
                }
                else if(currentPosition>30 && currentPosition<=60){
                    appClosingText.setText("Testing");
                }
                else if(currentPosition>60 && currentPosition<=80){
                    appClosingText.setText("Almost Finish");
                }
                else if(currentPosition>80 && currentPosition<=95){
                    appClosingText.setText("Wait Just a Second");
                }
                else if(currentPosition>95 && currentPosition<=100){
                    appClosingText.setText("Test Completed sucess fully jordan.");
                }
            }

            @Override
            public void onSeriesItemDisplayProgress(float percentComplete) {

            }
        });
        // The returned index ties each following event to the green series rather than the
        // background track.
        int series1Index = arcView.addSeries(seriesItem);
        arcView.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true)
                .setDelay(100)
                .setDuration(200)
                .build());
        // Delays increase from event to event, so the steps run in order: 30, 60, 80, then 100.
        arcView.addEvent(new DecoEvent.Builder(30)
                .setDisplayText("Bluetooth Off")
                .setColor(Color.CYAN)
                .setIndex(series1Index)
                .setDelay(1000)
                .build());
        arcView.addEvent(new DecoEvent.Builder(60)
                .setIndex(series1Index)
                .setColor(Color.BLUE)
                .setDelay(3000)
                .build());
        arcView.addEvent(new DecoEvent.Builder(80)
                .setDisplayText("Bluetooth Off")
                .setColor(Color.CYAN)
                .setIndex(series1Index)
                .setDelay(6000)
                .build());
        arcView.addEvent(new DecoEvent.Builder(100)
                .setDisplayText("Bluetooth Off")
                .setColor(Color.BLUE)
                .setIndex(series1Index)
                .setDelay(8000)
                .build());

    }
}
