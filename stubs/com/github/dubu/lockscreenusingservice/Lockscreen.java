// Stand-in for the lock screen library: only records that the service was asked to start.
package com.github.dubu.lockscreenusingservice;

import android.content.Context;

public class Lockscreen {

    private static final Lockscreen INSTANCE = new Lockscreen();
    private boolean serviceStarted;

    public static Lockscreen getInstance(Context context) {
        return INSTANCE;
    }

    public void startLockscreenService() {
        serviceStarted = true;
    }

    public boolean isServiceStarted() {
        return serviceStarted;
    }
}
