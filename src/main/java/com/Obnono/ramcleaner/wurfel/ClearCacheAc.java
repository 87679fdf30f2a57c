package com.Obnono.ramcleaner.wurfel;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a timed cleanup screen: counts the arc up, scrolls installed app names, clears this app's
 * cache, then shows a tick.
 */
public class ClearCacheAc extends Activity {
    ImageView background;
    ImageView rotationimage;
    ArcProgress circle;
    TextView usedram, freeram;
    RotateAnimation rAnim;
    int countprogress = 0;
    TextView runningapps;
    TextView runningappsname;
    List<String> name;
    Thread blinkThread;
    TextView counter;
    ImageView tick;
    int blinkCount = 0;
    Runnable runnable;
    Handler handler;
    ImageView dotImage;
    ImageView close;
    AVLoadingIndicatorView topleft;
    AVLoadingIndicatorView topright;
    AVLoadingIndicatorView bottomleft;
    AVLoadingIndicatorView bottomright;
    ProgressBar progressBar;
    Timer arcTimer, barTimer;
    int count = 0;
    /**
     * Target value for the arc, fixed once per launch in onCreate.
     */
    int ramoptimized = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clearcache_activity);
        background = (ImageView) findViewById(R.id.mainimage);
        close = (ImageView) findViewById(R.id.close);
        rotationimage = (ImageView) findViewById(R.id.rotating);
        dotImage = (ImageView) findViewById(R.id.dotimage);
        runningapps = (TextView) findViewById(R.id.runningapps);
        counter = (TextView) findViewById(R.id.counter);
        topleft = (AVLoadingIndicatorView) findViewById(R.id.topleft);
        topright = (AVLoadingIndicatorView) findViewById(R.id.topright);
        bottomleft = (AVLoadingIndicatorView) findViewById(R.id.bottomleft);
        bottomright = (AVLoadingIndicatorView) findViewById(R.id.bottomright);
        runningappsname = (TextView) findViewById(R.id.runningappsname);
        tick = (ImageView) findViewById(R.id.tick);
        circle = (ArcProgress) findViewById(R.id.arc_progress);
        name = new ArrayList<String>();
        usedram = (TextView) findViewById(R.id.usedram);
        freeram = (TextView) findViewById(R.id.freeram);
        NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView1);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must run before the 40 ms timer is scheduled, because that timer reads name by index.
        getInstalledApps();
        Random r = new Random();
        // nextInt(93) gives 0 to 92, so the target falls between 37 and 129.
        ramoptimized = r.nextInt(93) + 37;
        arcTimer = new Timer();
        // Ticks every 100 ms on a timer thread and posts UI work to the main thread; a target of
        // 50 stops the count after about 5 s. The second timer also cancels this one at its count
        // of 90.
        arcTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        count++;
                        circle.setProgress(count);
                        circle.setBottomText("Cahe Cleaned");
                        circle.setTextColor(Color.parseColor("#FFFFFF"));
                        if (count == ramoptimized) {
                            arcTimer.cancel();
                            circle.setProgress(ramoptimized);

                        }
                    }
                });
            }
        }, 100, 100);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.getProgressDrawable().setColorFilter(
                Color.parseColor("#03a9f4"), PorterDuff.Mode.SRC_IN);
        barTimer = new Timer();
        // Advances the bar every 40 ms, so 100 steps take about 4 s; the timer stops itself at 100.
        barTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress(countprogress);
                        countprogress++;
                        // From 90 on, forces the arc to its target so it ends there even if the
                        // 100 ms timer had not reached it.
                        if (countprogress >= 90) {
                            arcTimer.cancel();
                            circle.setProgress(ramoptimized);
                        }
                        if (countprogress >= 100) {
                            runningapps.setText("");
                            runningappsname.setText("");
                            // The exact match makes the teardown run once, although ticks posted
                            // before the cancel still enter the outer branch.
                            if (countprogress == 100) {
                                barTimer.cancel();
                                // rAnim is assigned later in onCreate, but this first runs about 4
                                // s after scheduling, so it is set by then.
                                rAnim.cancel();
                                circle.setVisibility(View.INVISIBLE);
                                rotationimage.setVisibility(View.INVISIBLE);
                                rotationimage.setImageResource(0);
                                rotationimage.setImageDrawable(null);
                                dotImage.setVisibility(View.INVISIBLE);
                                background.setVisibility(View.INVISIBLE);
                                // Interrupting breaks the sleep in the blinking thread, which then
                                // returns from its loop.
                                blinkThread.interrupt();
                                topleft.smoothToHide();
                                topright.smoothToHide();
                                bottomleft.smoothToHide();
                                bottomright.smoothToHide();
                                tick.setVisibility(View.VISIBLE);
                                ObjectAnimator anim = (ObjectAnimator)
                                        AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.flip);
                                anim.setTarget(tick);
                                Animation zoomout = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoomout);
                                tick.setAnimation(zoomout);
                                anim.setDuration(3000);
                                anim.start();
                                progressBar.setVisibility(View.INVISIBLE);
                            }
                        } else if (countprogress < name.size()) {
                            runningappsname.setText(name.get(countprogress));
                        }
                    }
                });
            }
        }, 40, 40);
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // These three calls run on the main thread before the rotation and blinking start.
        clearPreferences();
        trimCache(this);
        clearcache2();
        rAnim = new RotateAnimation(0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF, .5f, RotateAnimation.RELATIVE_TO_SELF, .5f);
        rAnim.setDuration(800);
        rAnim.setRepeatCount(RotateAnimation.INFINITE);
        rAnim.setRepeatMode(RotateAnimation.RESTART);
        rAnim.setInterpolator(new LinearInterpolator());
        rotationimage.startAnimation(rAnim);
        startTimerThread();

    }

    private void clearPreferences() {
        try {
            Process process = Runtime.getRuntime()
                    .exec(new String[]{"adb", "shell", "pm", "clear", "com.facebook.orca"});
            process.getOutputStream().close();
            process.getInputStream().close();
            process.getErrorStream().close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void clearcache2() {
        PackageManager pm = getPackageManager();
        Method[] methods = pm.getClass().getDeclaredMethods();
        for (Method m : methods) {
            if (m.getName().equals("freeStorage")) {
                // Asks for more free space than any device has, so every app's cache is freed.
                long desiredFreeStorage = Long.MAX_VALUE;
                try {
                    // Any failure from the reflective call is ignored; the loop stops after the
                    // first method named freeStorage.
                    m.invoke(pm, desiredFreeStorage, null);
                } catch (Exception e) {

                }
                break;
            }
        }
    }
    /**
     * Alternates the two diagonal indicator pairs every 800 ms until the thread is interrupted.
     */
    private void startTimerThread() {
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(800);
                        // View changes go through the handler created on the main thread, since
                        // this loop runs on its own thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (blinkCount % 2 == 0) {
                                    topleft.smoothToShow();
                                    bottomright.smoothToShow();
                                    topright.smoothToHide();
                                    bottomleft.smoothToHide();
                                } else {
                                    topleft.smoothToHide();
                                    bottomright.smoothToHide();
                                    topright.smoothToShow();
                                    bottomleft.smoothToShow();
                                }
                                blinkCount++;
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        };
        blinkThread = new Thread(runnable);
        blinkThread.start();
    }

    /**
     * Collects the label of every installed application, in the order the package manager returns
     * them.
     */
    private void getInstalledApps() {
        PackageManager packageManager = getPackageManager();
        List list = packageManager
                .getInstalledApplications(0);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ApplicationInfo pk = (ApplicationInfo) iterator.next();
            String appname = packageManager.getApplicationLabel(pk).toString();
            name.add(appname);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        arcTimer.cancel();
        barTimer.cancel();
        blinkThread.interrupt();
    }
    /**
     * Deletes this app's cache directory and everything under it; any exception is swallowed.
     */
    public static void trimCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Depth-first delete that returns false at the first entry it cannot remove; a plain file
     * skips the loop and is deleted directly.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // The directory is now empty so delete it
        return dir.delete();
    }
}
