/*
 * Runnable that dismisses the dialog stored on an Admob instance when it runs.
 */
package com.welvora.ads.util;

import android.app.Activity;

public class AdmobDismissDialogTask1 implements Runnable {
    public final Admob admob;
    public final Activity activity;

    public AdmobDismissDialogTask1(Admob admob, Activity activity) {
        this.admob = admob;
        this.activity = activity;

    }

    @Override
    public void run() {
        // Skip when the dialog is null, no longer showing, or the activity is destroyed.
        if (admob.dialog != null && admob.dialog.isShowing() && !activity.isDestroyed()) {
            admob.dialog.dismiss();
        }
    }
}
