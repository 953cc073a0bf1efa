/*
 * Once a dialog is shown, sets the text of the activity's permissionDialog positive button to the
 * black color resource. The field is read at show time, so the activity must have assigned
 * permissionDialog by then, or nothing changes.
 */
package app.main.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.welvora.ads.R;
import com.mivemex.beltetra.ui.main.MainScreenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final  MainScreenActivity  activity;

    public DialogShowListener(MainScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AlertDialog permissionDialog = activity.permissionDialog;
        if (permissionDialog != null) {
            // The dialogInterface argument is not used; the button comes from
            // activity.permissionDialog, and AlertDialog only has its buttons after it is shown,
            // which is why this runs in onShow.
            Button positiveButton = permissionDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (positiveButton != null) {
                positiveButton.setTextColor(ContextCompat.getColor(activity, R.color.black));
            }
        }
    }
}
