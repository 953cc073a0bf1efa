/*
 * A single-value enum naming where GalleryPicker takes the image from.
 */
package app.drawing.core.screen.picker.builder.constant

/**
 * Where GalleryPicker takes the image from.
 */
enum class PickerType {
    GALLERY
}
