/*
 * Holds the onboarding screen's views for its subclass: the pager, three indicator images, the
 * next text and the frame. Each is set once from the subclass's lookup and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class OnboardingBaseBinding extends ViewDataBinding {

    /**
     * rootFrame is the native ad slot below the pager.
     */
    public OnboardingBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView indicatorOne, ImageView indicatorThree, ImageView indicatorTwo, TextView nextText, FrameLayout rootFrame, ViewPager2 viewPager) {
        // Arguments come in the order One, Three, Two for the indicators, so a subclass must pass
        // them in exactly that order.
        super(bindingComponent, root, localFieldCount);
        this.indicatorOne = indicatorOne;
        this.indicatorThree = indicatorThree;
        this.indicatorTwo = indicatorTwo;
        this.nextText = nextText;
        this.rootFrame = rootFrame;
        this.viewPager = viewPager;
    }

    public final ImageView indicatorOne;

    public final ImageView indicatorThree;

    public final ImageView indicatorTwo;

    public final TextView nextText;

    public final FrameLayout rootFrame;

    public final ViewPager2 viewPager;
}
