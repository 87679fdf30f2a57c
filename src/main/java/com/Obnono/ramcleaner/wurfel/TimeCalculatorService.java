/*
 * A started service with an empty body; onBind returns null, so clients cannot bind to it.
 */
package com.Obnono.ramcleaner.wurfel;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class TimeCalculatorService extends Service {

    public TimeCalculatorService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
