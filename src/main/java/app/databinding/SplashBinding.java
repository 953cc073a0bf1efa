/*
 * Abstract binding for the help screen that keeps the back image, the continue text and the ad
 * frame as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBinding extends ViewDataBinding {


    /**
     * The other six views are accepted but not kept.
     */
    public SplashBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout actionBar, ImageView backHelp, TextView btnContinue, FrameLayout frAds, ImageView img, TextView labelHelp, LinearLayout llBottom, TextView textMessageHelpe, TextView textTitleHelpe) {
        super(bindingComponent, root, localFieldCount);
        // btnContinue is a TextView stored as continueButton. textMessageHelpe and textTitleHelpe
        // are TextViews too, so mixing them up at a call site still compiles.
        this.backButton = backHelp;
        this.continueButton = btnContinue;
        this.adsContainer = frAds;
    }

    public final ImageView backButton;

    public final FrameLayout adsContainer;


    public final TextView continueButton;
}
