// Stand-in for GPUImage's GPUImageSketchFilter: grey, Sobel edge strength, inverted, on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

/**
 * Computes the greyscale Sobel sketch on the CPU pixel by pixel, whereas GPUImage's sketch filter
 * runs it as an OpenGL fragment shader.
 */
public class GPUImageSketchFilter extends GPUImageFilter {
    /** Flat areas come out opaque white (0xFFFFFFFF), edges dark. */
    @Override
    public Bitmap apply(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        float[] grey = new float[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            grey[i] = (0.299f * ((p >> 16) & 0xFF) + 0.587f * ((p >> 8) & 0xFF) + 0.114f * (p & 0xFF)) / 255f;
        }
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float tl = at(grey, w, h, x - 1, y - 1), t = at(grey, w, h, x, y - 1), tr = at(grey, w, h, x + 1, y - 1);
                float l = at(grey, w, h, x - 1, y), r = at(grey, w, h, x + 1, y);
                float bl = at(grey, w, h, x - 1, y + 1), b = at(grey, w, h, x, y + 1), br = at(grey, w, h, x + 1, y + 1);
                float gx = (tr + 2 * r + br) - (tl + 2 * l + bl);
                float gy = (bl + 2 * b + br) - (tl + 2 * t + tr);
                float edge = Math.min(1f, (float) Math.sqrt(gx * gx + gy * gy));
                int v = Math.round((1f - edge) * 255f);
                out[y * w + x] = 0xFF000000 | (v << 16) | (v << 8) | v;
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    // Edge pixels repeat the border.
    private static float at(float[] grey, int w, int h, int x, int y) {
        x = Math.max(0, Math.min(w - 1, x));
        y = Math.max(0, Math.min(h - 1, y));
        return grey[y * w + x];
    }
}
