/*
 * Shows a short toast saying the image can't be converted and suggesting another one.
 * SketchConvertRunnable posts it with runOnUiThread when the sketch filter returns no bitmap.
 */
package app.beltetra.sketch;

import android.widget.Toast;

import com.mivemex.beltetra.R;
import com.mivemex.beltetra.ui.sketch_camera.SketchCameraScreenActivity;

public final class ConvertFailedToastRunnable implements Runnable {

    public final SketchCameraScreenActivity activity;

    public ConvertFailedToastRunnable(SketchCameraScreenActivity sketchCameraScreenActivity) {
        this.activity = sketchCameraScreenActivity;
    }

    @Override
    public final void run() {
        SketchCameraScreenActivity sketchCameraScreenActivity = this.activity;
        Toast.makeText(sketchCameraScreenActivity, sketchCameraScreenActivity.getString(R.string.can_not_convert_this_image_try_with_another), Toast.LENGTH_SHORT).show();
    }
}
