/*
 * Builds a file path under outputPath from the current time and starts ImageCaptureActivity with
 * that file's Uri as the intent data, so the capture screen knows where to write and the caller
 * matches the answer by its request code.
 */
package app.drawing.core.ui.media.picker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.drawing.core.ui.media.picker.source.ImageSource
import java.io.File

/**
 * Takes a photo into a new file under outputPath; the activity gets RESULT_OK with that file's Uri
 * as data in onActivityResult under the given request code.
 */
class ImageSourcePicker(private val activity: Activity) {
    var source: ImageSource = ImageSource.CAMERA
    var outputPath: String? = null

    fun pick(requestCode: Int) {
        // The name comes from the clock in milliseconds, for example IMG_1234.jpg at 1234 ms, so
        // two calls within the same millisecond name the same file.
        val file = File(outputPath, "IMG_" + System.currentTimeMillis() + ".jpg")
        activity.startActivityForResult(
            Intent(activity, ImageCaptureActivity::class.java).setData(Uri.fromFile(file)), requestCode
        )
    }
}
