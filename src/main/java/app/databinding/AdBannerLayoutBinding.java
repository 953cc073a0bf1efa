/*
 * Holds the root RelativeLayout of a banner layout and the FrameLayout inside it, both passed in
 * and kept as final fields.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class AdBannerLayoutBinding {
    public final RelativeLayout rootView;

    public final FrameLayout adsContainer;

    public AdBannerLayoutBinding(
            RelativeLayout rootView,
            FrameLayout adsContainer
    ) {
        this.rootView = rootView;
        this.adsContainer = adsContainer;
    }
}
