/*
 * Runnable that dismisses the Admob dialog, taking a Context that it treats as an Activity.
 */
package com.welvora.ads.util;

import android.app.Activity;
import android.content.Context;

public class AdmobDismissDialogTask3  implements Runnable{
    public final Admob admob;
    public final Context context;

    public AdmobDismissDialogTask3(Admob admob, Context context) {
        this.admob = admob;
        this.context = context;

    }
    @Override
    public void run() {
        // The cast throws ClassCastException for a non-Activity context, but it only runs after
        // the dialog is found non-null and showing.
        if (admob.dialog != null && admob.dialog.isShowing() && !((Activity) context).isDestroyed()) {
            admob.dialog.dismiss();
        }
    }
}
