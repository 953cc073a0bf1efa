/*
 * A two-outcome callback for image work: one method receives the produced bitmap and the other
 * receives the exception.
 */
package app.task.listeners

import android.graphics.Bitmap

/**
 * Receives the bitmap that image processing produced, or the exception it failed with.
 */
interface BitmapResultListener {
    fun onSaveSucceeded(bitmap: Bitmap)
    fun onSaveFailed(exception: Exception)
}
