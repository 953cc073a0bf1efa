/*
 * Stateless ViewPager2 transformer, shared through INSTANCE, that shrinks and fades pages as they
 * move away from center.
 */
package app.ads.vendor.util;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class DepthPageTransformer implements ViewPager2.PageTransformer {
    public static final DepthPageTransformer INSTANCE = new DepthPageTransformer();

    @Override
    public final void transformPage(View view, float position) {
        // Position 0 gives scale 1 and alpha 1, ±0.5 gives 0.9 and 0.65, and ±1 gives 0.8 and 0.3.
        view.setScaleY(0.8f + (0.2f * (1 - Math.abs(position))));
        view.setAlpha(1.0f - (0.7f * Math.abs(position)));
    }
}
