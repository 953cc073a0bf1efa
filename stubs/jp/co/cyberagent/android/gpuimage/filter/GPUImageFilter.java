// Stand-in for GPUImage's GPUImageFilter: the plain filter, which leaves the image unchanged.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

/**
 * Copies the bitmap on the CPU here; GPUImage filters render through OpenGL shaders.
 */
public class GPUImageFilter {
    /** CPU rendering of this filter into a new ARGB_8888 bitmap. */
    public Bitmap apply(Bitmap source) {
        return source.copy(Bitmap.Config.ARGB_8888, true);
    }
}
