package app.beltetra.sketch

import android.graphics.Bitmap
import android.util.Log
import android.widget.Toast
import app.task.listeners.BitmapResultListener
import com.mivemex.beltetra.R
import com.mivemex.beltetra.ui.sketch_camera.SketchCameraScreenActivity

class SketchSaveCallback(
    private val sketchActivity: SketchCameraScreenActivity,
    private val convertAfterSave: Boolean,
) : BitmapResultListener {
    /**
     * Failure shows a toast and takes down the loading dialog; no field of the activity changes.
     */
    override fun onSaveFailed(exception: Exception) {
        Toast.makeText(sketchActivity, "Error Occur", Toast.LENGTH_SHORT).show()
        sketchActivity.loadingDialog?.dismiss()
    }

    override fun onSaveSucceeded(bitmap: Bitmap) {
        // Any exception from the view updates is logged and swallowed, so the remaining steps,
        // including startConversion, are skipped once one throws.
        try {
            sketchActivity.sketchBitmap = bitmap
            sketchActivity.binding.objectImage.setImageBitmap(sketchActivity.sketchBitmap)
            // The saved picture is now the original on screen, so showingSketch is cleared and the edit
            // button shows sketch_off.
            sketchActivity.showingSketch = false
            sketchActivity.binding.editRoundButton.setImageResource(R.drawable.sketch_off)
            sketchActivity.loadingDialog?.dismiss()
            if (convertAfterSave) {
                SketchCameraScreenActivity.startConversion(sketchActivity)
            }
        } catch (e: Exception) {
            Log.e("Exception", "onSuccess: " + e.message)
        }
    }
}
