/*
 * Hides the activity's loading animation view. OpacityDismissListener shows that view and posts
 * this runnable on the main looper to run 2500 ms later.
 */
package app.beltetra.sketch;

import android.view.View;
import com.mivemex.beltetra.ui.sketch_camera.SketchCameraScreenActivity;

import app.databinding.CameraBaseBinding;

public final class HideLoadingRunnable implements Runnable {

    public final SketchCameraScreenActivity activity;

    public HideLoadingRunnable(SketchCameraScreenActivity sketchCameraScreenActivity) {
        this.activity = sketchCameraScreenActivity;
    }

    @Override
    public final void run() {
        SketchCameraScreenActivity sketchCameraScreenActivity = this.activity;
        ((CameraBaseBinding) sketchCameraScreenActivity.getBinding()).animationView.setVisibility(View.GONE);
    }
}
