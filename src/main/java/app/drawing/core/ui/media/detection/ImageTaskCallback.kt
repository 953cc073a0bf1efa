/*
 * A function object made per image. It holds the source bitmap and the listener, so a segmentation
 * success handler can be this instance directly.
 */
package app.drawing.core.ui.media.detection

import android.graphics.Bitmap
import app.task.listeners.BitmapResultListener
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentationResult

/**
 * Invoked with the segmenter's result: hands the listener the subject cut out of the image when
 * foregroundOnly is set, else the image itself; no bitmap goes to onSaveFailed.
 */
class ImageTaskCallback(
    private val foregroundOnly: Boolean,
    private val bitmap: Bitmap,
    private val listener: BitmapResultListener,
) : (SubjectSegmentationResult) -> Unit {
    override fun invoke(result: SubjectSegmentationResult) {
        // With foregroundOnly false the output is the non-null input bitmap, so only the
        // foreground path can reach onSaveFailed.
        val output = if (foregroundOnly) result.foregroundBitmap else bitmap
        if (output != null) listener.onSaveSucceeded(output)
        else listener.onSaveFailed(IllegalStateException("No subject found in the image"))
    }
}
