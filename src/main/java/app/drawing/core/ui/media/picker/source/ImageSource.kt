/*
 * Lists the sources a picker can be set to; CAMERA is the only one.
 */
package app.drawing.core.ui.media.picker.source

/**
 * Where ImageSourcePicker takes the image from.
 */
enum class ImageSource {
    CAMERA
}
