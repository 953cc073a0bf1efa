/*
 * Sits between a caller holding a file Uri and the camera app. The caller starts it with that Uri,
 * it hands the camera a content Uri for the same file, and it relays the camera's result code back
 * before finishing.
 */
package app.drawing.core.ui.media.picker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/**
 * Lets the camera app write a photo (through the app's file provider) to the file Uri it is
 * started with, then returns the camera's result code with that Uri as data (the camera app
 * itself returns no data).
 */
class ImageCaptureActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation. After recreation the camera request is already out, and its
        // result still arrives at onActivityResult.
        if (savedInstanceState == null) {
            // Throws if the intent has no data or path. The authority must match the app's
            // declared provider, and the file must lie in its configured paths.
            val output = FileProvider.getUriForFile(this, "$packageName.provider", File(intent.data!!.path!!))
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output), 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture still returns the Uri, so the caller checks resultCode before
        // reading the file.
        setResult(resultCode, Intent().setData(intent.data))
        finish()
    }
}
