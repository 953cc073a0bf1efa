/*
 * A process-wide holder of the segmentation client, created on first use and reused for every
 * later image.
 */
package app.drawing.core.ui.media.detection

import com.google.mlkit.vision.segmentation.subject.SubjectSegmentation
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenter
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenterOptions

/**
 * Holds the one ML Kit subject segmenter that picked photos are processed with.
 */
object ImageTaskHelper {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads share one client.
     */
    val detector: SubjectSegmenter by lazy {
        // enableForegroundBitmap makes results carry the foreground cut-out that ImageTaskCallback
        // reads.
        SubjectSegmentation.getClient(SubjectSegmenterOptions.Builder().enableForegroundBitmap().build())
    }
}
