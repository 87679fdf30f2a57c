/*
 * Collects build, processor, memory and display facts into one text and shows it once at creation;
 * nothing updates it later.
 */
package com.Obnono.ramcleaner.wurfel;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.TextView;

/**
 * Shows the phone's maker, model, Android version, processor, RAM and screen size.
 */
public class HardInfo extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hardware_info);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        String info = "Maker: " + Build.MANUFACTURER
                + "\nModel: " + Build.MODEL
                + "\nAndroid version: " + Build.VERSION.RELEASE
                + "\nProcessor: " + Build.SUPPORTED_ABIS[0]
                + "\nCores: " + Runtime.getRuntime().availableProcessors()
                + "\nTotal RAM: " + memoryInfo.totalMem / (1024 * 1024) + " MB"
                + "\nScreen: " + metrics.widthPixels + " x " + metrics.heightPixels + " pixels";
        ((TextView) findViewById(R.id.hardwaretext)).setText(info);
    }
}
