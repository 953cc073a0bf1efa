// Stand-in for ironSource's IronLog (log lines to logcat).
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    INTERNAL;

    public void error(String message) {
        Log.e("IronSource", message);
    }

    public void verbose(String message) {
        Log.v("IronSource", message);
    }
}
