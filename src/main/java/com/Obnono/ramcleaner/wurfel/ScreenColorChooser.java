/*
 * Lets the user pick a screen grey level with a seek bar and, on each change, turns it into a
 * colour and starts ColorChangerService. From API 23, onCreate first checks the
 * draw-over-other-apps permission. Without it, the system permission screen opens and the bar is
 * wired only when onActivityResult runs. With it, or on older versions, the bar is wired at once.
 * Every wiring maps the bar value through greylevel into the public static color field before the
 * service starts.
 */
package com.Obnono.ramcleaner.wurfel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarFinalValueListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;

public class ScreenColorChooser extends Activity {
    Button select, Disable;
    CrystalSeekbar seekbar;
    /**
     * Last chosen colour, kept in a static field. It always has alpha 0 and equal red, green and
     * blue, and stays 0 until the bar first moves.
     */
    public static int color=0;
     int trans=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.colorchanger);
        // The select button only closes the activity, because the service has already been started
        // on each bar change.
        select = (Button)findViewById(R.id.button);
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 1234 comes back through onActivityResult, which wires the bar then.
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 1234);

            } else {
                seekbar = (CrystalSeekbar)findViewById(R.id.rangeSeekbar2);
                final TextView tvMin = (TextView)findViewById(R.id.textMin5);

                final TextView tvMax = (TextView)findViewById(R.id.textMax5);

                seekbar.setOnSeekbarChangeListener(new OnSeekbarChangeListener() {
                    @Override
                    public void valueChanged(Number value) {

                        tvMin.setText(String.valueOf(value));

                        // Example: a bar value of 45 falls in the 40-49 band, giving 169, so color
                        // becomes Color.argb(0, 169, 169, 169).
                        int newval=greylevel(value.intValue());
                        color= Color.argb(0, newval,newval,newval);

                        // color is set before startService, so it already holds the new value when
                        // the service is started. The service is started again on every change,
                        // not only on the final value.
                        Intent i =new Intent(ScreenColorChooser.this,ColorChangerService.class);
                        startService(i);

                    }
                });
                seekbar.setOnSeekbarFinalValueListener(new OnSeekbarFinalValueListener() {
                    @Override
                    public void finalValue(Number value) {

                    }
                });
            }
        }else {
            // Below API 23 no overlay permission is asked, so the bar gets the same listener
            // straight away.
            seekbar = (CrystalSeekbar)findViewById(R.id.rangeSeekbar2);
            final TextView tvMin = (TextView)findViewById(R.id.textMin5);

            final TextView tvMax = (TextView)findViewById(R.id.textMax5);

            seekbar.setOnSeekbarChangeListener(new OnSeekbarChangeListener() {
                @Override
                public void valueChanged(Number value) {

                    tvMin.setText(String.valueOf(value));

                    int newval=greylevel(value.intValue());
                    color= Color.argb(0, newval,newval,newval);

                    Intent i =new Intent(ScreenColorChooser.this,ColorChangerService.class);
                    startService(i);

                }
            });
            seekbar.setOnSeekbarFinalValueListener(new OnSeekbarFinalValueListener() {
                @Override
                public void finalValue(Number value) {

                }
            });
        }

    }

 /**
  * Maps a bar value to a grey level through fixed bands, each including its lower bound and
  * excluding its upper one: 2-5 gives 220, 6-11 gives 210, 12-29 gives 211, 30-39 gives 192, 40-49
  * gives 169, 50-59 gives 128, 60-69 gives 130, 70-79 gives 105, 80-89 gives 230 and 90-99 gives
  * 210. Values below 2, or at or above 100, match no band and return 0.
  */
 private int greylevel(int prog){
     int level=0;

     if (prog>=2 && prog<6){
         level=220;
     }else if (prog>=6 && prog<12){
         level=210;
     }else if (prog>=12 && prog<30){
         level=211;
     }else if (prog>=30 && prog<40){
         level=192;
     }else if (prog>=40 && prog<50){
         level=169;
     }else if (prog>=50 && prog<60){
         level=128;
     }else if (prog>=60 && prog<70){
         level=130;
     }else if (prog>=70 && prog<80){
         level=105;
     }else  if (prog>=80 && prog<90){
         level=230;
     }else if (prog>=90 && prog<100){
         level=210;
     }

     return level;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked, so the bar is wired each time a launched
        // activity returns here.
        seekbar = (CrystalSeekbar)findViewById(R.id.rangeSeekbar2);
        final TextView tvMin = (TextView)findViewById(R.id.textMin5);

        final TextView tvMax = (TextView)findViewById(R.id.textMax5);

        seekbar.setOnSeekbarChangeListener(new OnSeekbarChangeListener() {
            @Override
            public void valueChanged(Number value) {

                tvMin.setText(String.valueOf(value));

                int newval=greylevel(value.intValue());
                color= Color.argb(0, newval,newval,newval);

                Intent i =new Intent(ScreenColorChooser.this,ColorChangerService.class);
                startService(i);

            }
        });
        seekbar.setOnSeekbarFinalValueListener(new OnSeekbarFinalValueListener() {
            @Override
            public void finalValue(Number value) {

            }
        });

    }
}
