// Stand-in for the tracking logger: records nothing.
package com.google.android.gms.logs;

import android.content.Context;

public class Logger {

    public static void c(Context context) {
    }
}
