/*
 * Closes the activity's conversion progress dialog if one has been created. SketchConvertRunnable
 * posts it through runOnUiThread as its last step, after success, failure or an exception.
 */
package app.beltetra.sketch;

import android.app.Dialog;

import com.mivemex.beltetra.ui.sketch_camera.SketchCameraScreenActivity;

public final class DismissProgressRunnable implements Runnable {

    public final SketchCameraScreenActivity activity;

    public DismissProgressRunnable(SketchCameraScreenActivity sketchCameraScreenActivity) {
        this.activity = sketchCameraScreenActivity;
    }

    @Override
    public final void run() {
        SketchCameraScreenActivity sketchCameraScreenActivity = this.activity;
        Dialog dialog = sketchCameraScreenActivity.conversionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
