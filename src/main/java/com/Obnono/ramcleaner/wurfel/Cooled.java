package com.Obnono.ramcleaner.wurfel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Spins the fan image, slides the background down three times, then opens the completion screen.
 */
public class Cooled extends Activity {
    ImageView image;
    RelativeLayout layout ;
    ImageView backgroundimg;
    int count = 0;
    Handler handler2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cooled);
        image = (ImageView) findViewById(R.id.fan);
        backgroundimg = (ImageView) findViewById(R.id.backgroundimg);
        layout = (RelativeLayout) findViewById(R.id.parent);
        RotateAnimation rotate = new RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setInterpolator(new LinearInterpolator());
        // The fan spins until the activity ends.
        rotate.setRepeatCount(Animation.INFINITE);
        image.startAnimation(rotate);
        Handler handler1 = new Handler();
        handler2 = new Handler();



        // Slides the background down three times, then opens the completion screen
        Runnable r = new Runnable() {
            public void run() {
                // Counts 0, 1 and 2 each run a slide, at about 2 s, 3.9 s and 5.8 s; the fourth
                // run, at about 7.7 s, opens the next screen.
                if (count <= 2) {
                    backgroundimg.setImageResource(R.drawable.backgroundimg);
                    count++;

                    Animation slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
                    slide_down.setInterpolator(new LinearInterpolator());
                    backgroundimg.startAnimation(slide_down);
                    // Reposts itself on the same handler, 1.9 s apart.
                    handler2.postDelayed(this, 1900);
                }else{
                    Intent i = new Intent(getApplicationContext(),cooling_completed.class);
                    startActivity(i);
                    // finish removes this screen, so going back skips it.
                    finish();
                }
            }
        };
        handler2.postDelayed(r, 2000);




    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler2.removeCallbacksAndMessages(null);
    }
}
