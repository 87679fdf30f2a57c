/*
 * Broadcast receiver whose onReceive does nothing with any broadcast it gets.
 */
package com.Obnono.ramcleaner.wurfel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PercentageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
