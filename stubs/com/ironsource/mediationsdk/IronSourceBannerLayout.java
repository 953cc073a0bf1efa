// Stand-in for ironSource's IronSourceBannerLayout (the frame a banner goes into).
package com.ironsource.mediationsdk;

import android.content.Context;
import android.widget.FrameLayout;

public class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;

    public IronSourceBannerLayout(Context context, ISBannerSize size) {
        super(context);
        this.size = size;
    }

    public ISBannerSize getSize() {
        return size;
    }
}
