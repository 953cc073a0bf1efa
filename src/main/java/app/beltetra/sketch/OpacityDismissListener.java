/*
 * Runs when a dialog on the sketch camera screen is dismissed. It resets the overlay image's
 * opacity controls and shows the loading animation for 2.5 seconds. It then uses the activity's
 * showingSketch flag to toggle the overlay between the converted sketch in displayBitmap and the
 * source image in sketchBitmap. The flag, image and button icon change together only when the
 * target bitmap exists; otherwise a can't-convert toast appears and nothing is switched.
 */
package app.beltetra.sketch;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mivemex.beltetra.R;
import com.mivemex.beltetra.ui.sketch_camera.SketchCameraScreenActivity;

import app.databinding.CameraBaseBinding;

public final class OpacityDismissListener implements DialogInterface.OnDismissListener {

    public final SketchCameraScreenActivity activity;

    public OpacityDismissListener(SketchCameraScreenActivity sketchCameraScreenActivity) {
        this.activity = sketchCameraScreenActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SketchCameraScreenActivity sketchCameraScreenActivity = this.activity;
        ((CameraBaseBinding) sketchCameraScreenActivity.getBinding()).objectImage.setAlpha(0.6f);
        ((CameraBaseBinding) sketchCameraScreenActivity.getBinding()).alphaSeek.setProgress(4);
        TextView textView = ((CameraBaseBinding) sketchCameraScreenActivity.getBinding()).opacityText;
        // The label is the seek bar step times ten, so step 4 reads "40 %".
        textView.setText(((CameraBaseBinding) sketchCameraScreenActivity.getBinding()).alphaSeek.getProgress() * 10 + " %");
        ((CameraBaseBinding) sketchCameraScreenActivity.getBinding()).animationView.setVisibility(View.VISIBLE);
        // The animation shown just before is hidden by HideLoadingRunnable after 2500 ms,
        // whichever branch follows.
        new Handler(Looper.getMainLooper()).postDelayed(new HideLoadingRunnable(sketchCameraScreenActivity), 2500);
        // Toggle between the converted sketch and the original image
        if (!sketchCameraScreenActivity.showingSketch) {
            Bitmap bitmap = sketchCameraScreenActivity.displayBitmap;
            if (bitmap != null) {
                // The flag flips only once the sketch bitmap is known to exist, which keeps it in
                // step with the image on screen.
                sketchCameraScreenActivity.showingSketch = true;
                ((CameraBaseBinding) sketchCameraScreenActivity.getBinding()).objectImage.setImageBitmap(bitmap);
                ((CameraBaseBinding) sketchCameraScreenActivity.getBinding()).editRoundButton.setImageResource(R.drawable.logo_ar);
                return;
            }
            Toast.makeText(sketchCameraScreenActivity, sketchCameraScreenActivity.getString(R.string.can_not_convert_this_image_try_with_another), Toast.LENGTH_SHORT).show();
            return;
        }
        // showingSketch is true here, so this switches back to the original sketchBitmap.
        Bitmap originalBitmap = sketchCameraScreenActivity.sketchBitmap;
        if (originalBitmap != null) {
            sketchCameraScreenActivity.showingSketch = false;
            ((CameraBaseBinding) sketchCameraScreenActivity.getBinding()).objectImage.setImageBitmap(originalBitmap);
            ((CameraBaseBinding) sketchCameraScreenActivity.getBinding()).editRoundButton.setImageResource(R.drawable.sketch_off);
            return;
        }
        Toast.makeText(sketchCameraScreenActivity, sketchCameraScreenActivity.getString(R.string.can_not_convert_this_image_try_with_another), Toast.LENGTH_SHORT).show();
    }
}
