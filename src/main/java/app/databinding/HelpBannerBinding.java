/*
 * Holds the root RelativeLayout of a help banner and its FrameLayout ad container, both passed in
 * and kept as final fields.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class HelpBannerBinding {
    public final RelativeLayout rootView;

    public final FrameLayout adsContainer;

    public HelpBannerBinding(
            RelativeLayout rootView,
            FrameLayout adsContainer
    ) {
        this.rootView = rootView;
        this.adsContainer = adsContainer;
    }
}
