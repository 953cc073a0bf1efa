/*
 * Shows the activity's conversion progress dialog when it exists and does nothing while the field
 * is null. It pairs with DismissProgressRunnable, which closes the same dialog.
 */
package app.beltetra.sketch;

import android.app.Dialog;

import com.mivemex.beltetra.ui.sketch_camera.SketchCameraScreenActivity;

public final class ShowDialogRunnable implements Runnable {

    public final SketchCameraScreenActivity activity;

    public ShowDialogRunnable(SketchCameraScreenActivity sketchCameraScreenActivity) {
        this.activity = sketchCameraScreenActivity;
    }

    @Override
    public final void run() {
        SketchCameraScreenActivity sketchCameraScreenActivity = this.activity;
        Dialog dialog = sketchCameraScreenActivity.conversionDialog;
        if (dialog != null) {
            dialog.show();
        }
    }
}
