package com.Obnono.ramcleaner.wurfel;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shown after Cooled: says the cooling is done.
 */
public class cooling_completed extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cooling_done);
    }
}
