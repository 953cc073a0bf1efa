/*
 * Wraps an image-picking launch for one activity, which can start it repeatedly with different
 * request codes.
 */
package app.drawing.core.screen.picker.builder

import android.app.Activity
import android.content.Intent
import app.drawing.core.screen.picker.builder.constant.PickerType

/**
 * Opens the system picker for an image; the picked image's Uri comes back as the result's data in
 * the activity's onActivityResult under the given request code.
 */
class GalleryPicker(private val activity: Activity) {
    var provider: PickerType = PickerType.GALLERY

    fun start(requestCode: Int) {
        // The request code passes through unchanged, so the activity tells results apart by it.
        activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode)
    }
}
