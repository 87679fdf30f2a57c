/*
 * Broadcast receiver that, for any broadcast delivered to it, opens PowerSavingMode and ignores
 * launch failures.
 */
package com.Obnono.ramcleaner.wurfel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OnLockScreen extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            Intent myIntent = new Intent(context,PowerSavingMode.class);
            // A receiver's context is not an activity, so starting one requires
            // FLAG_ACTIVITY_NEW_TASK.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(myIntent);
        }catch (Exception e){

        }
    }
}
