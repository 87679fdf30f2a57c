/*
 * Shows a scanning animation over a CPU image, then after four seconds opens Cooled and closes
 * itself.
 */
package com.Obnono.ramcleaner.wurfel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class cpucooler extends Activity {
ImageView scanner,cpu;
TranslateAnimation mAnimation;
Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanner);
        cpu=(ImageView) findViewById(R.id.cpu);
        scanner=(ImageView) findViewById(R.id.scanner);
            scanner.setVisibility(View.VISIBLE);
        // The scanner moves down by half the parent's height, 700 ms each way. With 5 repeats in
        // reverse mode it makes 6 passes, 4200 ms in all, so the switch at 4000 ms comes during
        // the last pass.
        mAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.5f);
        mAnimation.setDuration(700);
        mAnimation.setRepeatCount(5);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setInterpolator(new LinearInterpolator());

        scanner.setAnimation(mAnimation);
        handler=new Handler();
        Runnable r=new Runnable() {
            @Override
            public void run() {
                Intent i=new Intent(cpucooler.this,Cooled.class);
                startActivity(i);
                finish();
            }
        };
        handler.postDelayed(r,4000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending switch, so Cooled is not opened after this screen has been destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
