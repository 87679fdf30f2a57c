package com.Obnono.ramcleaner.wurfel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.github.jlmd.animatedcircleloadingview.AnimatedCircleLoadingView;
import com.github.lzyzsd.circleprogress.ArcProgress;

public class AfterRamClearance extends Activity {
    ArcProgress circle;
    AnimatedCircleLoadingView completiontick;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        setContentView(R.layout.after_clearcache);
        circle=(ArcProgress) findViewById(R.id.arc_progress);
        completiontick=(AnimatedCircleLoadingView)findViewById(R.id.complete_tick);
        // The launching intent must carry an int extra named ram; a missing key yields 0.
        circle.setProgress(i.getExtras().getInt("ram"));
        // Started and then stopped at once with success, so the view goes straight to its
        // completed tick.
        completiontick.startIndeterminate();
        completiontick.stopOk();

    }
}
