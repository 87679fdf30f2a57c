/*
 * Shows a memory-boost animation. onCreate reads total and available memory once and loads a
 * native ad. It then starts three Timers whose tasks post to the UI thread: two count displayed
 * figures down by 20 per tick, and timer3 advances a progress bar and wave from 0 to 100. At 90
 * timer3 stops the other two and draws a random freed amount; at 100 it stops itself and shows the
 * result. Closing or destroying the activity cancels all three.
 */
package com.Obnono.ramcleaner.wurfel;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import me.itangqi.waveloadingview.WaveLoadingView;

public class PhoneBoosteRunning extends Activity {
    /**
     * Tick count for timer (130 ms period).
     */
    int counter=0;
    /**
     * Tick count for usedramtimer (80 ms period).
     */
    int counter2=0;
    WaveLoadingView mWaveLoadingView;
    ProgressBar progressBar;
    /**
     * Step count for timer3, rising by 1 every 60 ms; reaching 100 ends the animation.
     */
    int countprogress=0;
    TextView totalram;
    TextView freeram;
    TextView usedram;
    ImageView close;
    /**
     * Raw byte count from MemoryInfo.totalMem.
     */
    long totalMemory;
    Timer usedramtimer;
    /**
     * Starts as total memory in decimal megabytes and loses 20 per timer tick.
     */
    long usedRamValue;
    /**
     * Starts as memory in use (total minus available) in megabytes and loses 20 per usedramtimer
     * tick.
     */
    long freeRamValue;
    Timer timer;
    Timer timer3;
    int ramfreed=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phonebooster_activity);
        mWaveLoadingView = (WaveLoadingView) findViewById(R.id.arc_progress);
        mWaveLoadingView.setShapeType(WaveLoadingView.ShapeType.CIRCLE);
         progressBar = (ProgressBar)findViewById(R.id.progressBar);

        totalram=(TextView)findViewById(R.id.totalram);
        freeram= (TextView)findViewById(R.id.freeram);
        usedram = (TextView)findViewById(R.id.usedram);
        close = (ImageView)findViewById(R.id.close);




        progressBar.getProgressDrawable().setColorFilter(
                Color.parseColor("#03a9f4"), PorterDuff.Mode.SRC_IN);
        NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView1);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);



        //memory access
        ActivityManager actManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        actManager.getMemoryInfo(memInfo);
        totalMemory =  memInfo.totalMem;
        // Integer division by 1,000,000 gives decimal megabytes, e.g. 3,000,000,000 bytes gives
        // 3000.
        usedRamValue = totalMemory/1000000;
        // For example, 3,000,000,000 total and 1,200,000,000 available give 1800.
        freeRamValue=(totalMemory-memInfo.availMem)/1000000;

        totalram.setText("Total Ram:"+usedRamValue+" MB's");
        usedram.setText("Ram Freed:"+usedRamValue);
        freeram.setText("Used Ram:"+usedRamValue);


        // finish leads to onDestroy, which stops all three timers.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                finish();
            }
        });


        timer= new Timer();

        // TimerTask runs on the Timer's own thread, so each update is posted with runOnUiThread;
        // views may only be touched on the UI thread.
        timer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        // This timer runs until timer3 reaches 90 (about 5.4 s), roughly 41 ticks,
                        // so 3000 would fall to about 2180.
                        usedRamValue = usedRamValue-20;
                        counter++;
                        usedram.setText("Used Ram:"+usedRamValue);


                        if(counter>=35){
                        }
                    }
                });
            }
        }, 130, 130);

        usedramtimer= new Timer();

        usedramtimer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        freeRamValue = freeRamValue-20;
                        counter2++;
                        freeram.setText("Used Ram:"+freeRamValue);


                        if(counter2>=65){
                        }
                    }
                });
            }
        }, 80, 80);



        timer3= new Timer();

        timer3.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The bar is set before the increment, so it shows 0 on the first tick
                        // while countprogress becomes 1.
                        progressBar.setProgress(countprogress);
                        countprogress++;




                                // Wave styling is applied once, on the first tick only.
                                if(countprogress==1){

                                    mWaveLoadingView.setCenterTitleColor(Color.WHITE);
                                    mWaveLoadingView.setProgressValue(100);
                                    mWaveLoadingView.setBorderWidth(10);
                                    mWaveLoadingView.setAmplitudeRatio(10);
                                    mWaveLoadingView.setWaveColor(Color.parseColor("#03a9f4"));
                                    mWaveLoadingView.setBorderColor(Color.parseColor("#36474E"));
                                }
                                // The wave level falls from 99 to 0 as countprogress goes from 1
                                // to 100.
                                mWaveLoadingView.setProgressValue(100-countprogress);

                        if(countprogress>=90) {

                            timer.cancel();
                            usedramtimer.cancel();

                            // This block runs on every tick from 90 upward, so a fresh value is
                            // drawn each time. The one shown is drawn on the tick that reaches
                            // 100.
                            Random rand = new Random();

                            // Obtain a number between [40 - 100].
                            ramfreed = rand.nextInt(61) + 40;

                            usedram.setText(""+ramfreed);
                            usedram.setText("Used Ram:"+usedRamValue);
                        }

                        if(countprogress>=100){
                            timer3.cancel();
                            timer.cancel();
                            usedramtimer.cancel();

                            // Runnables posted before cancel can still run with countprogress
                            // above 100. The equality check writes the final texts only once.
                            if(countprogress==100){

                                usedram.setText("Ram Freed:"+ramfreed);
                                // For example, 3000 MB total and 57 freed give "Remaining
                                // Ram:2943".
                                freeram.setText("Remaining Ram:"+((totalMemory/1000000)-ramfreed));
                            }
                        }
                    }
                });
            }
        }, 60, 60);



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks from posting view updates after the activity is gone. Calling cancel again
        // on an already cancelled Timer has no effect.
        timer.cancel();
        usedramtimer.cancel();
        timer3.cancel();
    }
}
