/*
 * Makes a sketch version of the activity's source image with GPUImage's sketch filter and stores
 * it in displayBitmap, with its white background made transparent. UI work goes through
 * runOnUiThread. A failure toast is posted when the filter yields no bitmap. The progress dialog
 * is dismissed at the end in every case, since exceptions are caught and only printed.
 */
package app.beltetra.sketch;

import android.graphics.Bitmap;
import android.graphics.Color;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

import com.mivemex.beltetra.ui.sketch_camera.SketchCameraScreenActivity;

public final class SketchConvertRunnable implements Runnable {

    public final SketchCameraScreenActivity activity;

    public final GPUImage gpuImage;

    public SketchConvertRunnable(SketchCameraScreenActivity sketchCameraScreenActivity, GPUImage gpuImage) {
        this.activity = sketchCameraScreenActivity;
        this.gpuImage = gpuImage;
    }

    @Override
    public final void run() {
        SketchCameraScreenActivity sketchCameraScreenActivity = this.activity;
        try {
            // Converts only while the original is shown. Once showingSketch is true, the existing
            // displayBitmap is kept.
            if (!sketchCameraScreenActivity.showingSketch) {
                Bitmap bitmap = sketchCameraScreenActivity.sketchBitmap;
                gpuImage.setImage(bitmap);
                gpuImage.setFilter(new GPUImageSketchFilter());
                Bitmap filteredBitmap = gpuImage.getBitmapWithFilterApplied();
                if (filteredBitmap != null) {
                    // The filter output is copied as a mutable ARGB_8888 bitmap, because setPixel
                    // needs a mutable bitmap and the alpha channel holds the transparency.
                    Bitmap copy = filteredBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    int width = copy.getWidth();
                    int height = copy.getHeight();
                    // Turn white pixels transparent
                    int x = 0;
                    // Pixels are read and written one call at a time, so cost grows with width
                    // times height. x is reset to 0 after each row.
                    for (int y = 0; y < height; y++) {
                        while (x < width) {
                            // Only exact opaque white becomes fully transparent. Near-white pixels stay as
                            // they are.
                            if (copy.getPixel(x, y) == Color.WHITE) {
                                copy.setPixel(x, y, Color.TRANSPARENT);
                            }
                            x++;
                        }
                        x = 0;
                    }
                    // Only the processed copy is stored. showingSketch is left unchanged here; the
                    // opacity dismiss listener flips it.
                    sketchCameraScreenActivity.displayBitmap = copy;
                } else {
                    sketchCameraScreenActivity.runOnUiThread(new ConvertFailedToastRunnable(sketchCameraScreenActivity));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try block, so the dialog closes even when conversion throws.
        sketchCameraScreenActivity.runOnUiThread(new DismissProgressRunnable(sketchCameraScreenActivity));
    }
}
