/*
 * Abstract onboarding binding that keeps the ad frame, a back button and four page layouts. The
 * four page images, rlProgress and tvPage are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OnboardingBinding extends ViewDataBinding {

    public OnboardingBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frAds, ImageView ivPageFirst, ImageView ivPageFourth, ImageView ivPageSecond, ImageView ivPageThird, ImageView ivProgress, RelativeLayout rlPageFirst, RelativeLayout rlPageFourth, RelativeLayout rlPageSecond, RelativeLayout rlPageThird, RelativeLayout rlProgress, TextView tvPage) {
        super(bindingComponent, root, localFieldCount);
        this.adsContainer = frAds;
        // backButton is taken from ivProgress, not from any of the page images.
        this.backButton = ivProgress;
        // The page parameters arrive in First, Fourth, Second, Third order but are stored by page
        // number. All four are RelativeLayouts, so a swapped call still compiles.
        this.firstPage = rlPageFirst;
        this.secondPage = rlPageSecond;
        this.thirdPage = rlPageThird;
        this.fourthPage = rlPageFourth;
    }

    public final FrameLayout adsContainer;

    public final ImageView backButton;

    public final RelativeLayout firstPage;

    public final RelativeLayout secondPage;

    public final RelativeLayout thirdPage;

    public final RelativeLayout fourthPage;
}
