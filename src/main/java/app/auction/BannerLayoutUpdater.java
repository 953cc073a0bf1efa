/*
 * Places a banner view into an IronSourceBannerLayout, replacing whatever the layout held. The
 * banner is first detached from any current parent, then either added directly with the
 * constructor's FrameLayout params or, for an adaptive size, wrapped in a centered RelativeLayout
 * sized from the container's dp dimensions converted to pixels. Because it edits the view
 * hierarchy, it has to run on the thread that owns these views.
 */
package app.auction;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ironsource.environment.ContextProvider;
import com.ironsource.mediationsdk.AdapterUtils;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronLog;

public final class BannerLayoutUpdater implements Runnable {

    public final IronSourceBannerLayout bannerLayout;
    public final View bannerView;
    public final FrameLayout.LayoutParams layoutParams;


    public BannerLayoutUpdater(
            final IronSourceBannerLayout layout,
            final View banner,
            final FrameLayout.LayoutParams provided
    ) {
        this.bannerLayout = layout;
        this.bannerView = banner;
        this.layoutParams = provided;
    }

    @Override
    public final void run() {
        IronSourceBannerLayout mBannerLayout = bannerLayout;
        View mBannerView = bannerView;
        FrameLayout.LayoutParams mLayoutParams = layoutParams;

        // Clearing first leaves the new banner or wrapper as the layout's only child.
        mBannerLayout.removeAllViews();
        Context appContext = ContextProvider.getInstance().getApplicationContext();

        ISBannerSize size = mBannerLayout.getSize();

        // An Android view can have only one parent, and adding one that is still attached throws
        // IllegalStateException, so it is removed from its old ViewGroup first.
        ViewParent parent = mBannerView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup)parent).removeView(mBannerView);
        }

        if (size.isAdaptive()) {
            // The dp sizes are converted with the application context, not the layout's own
            // context.
            int adaptiveWidth = AdapterUtils.dpToPixels(appContext, size.containerParams.getWidth());
            int adaptiveHeight = AdapterUtils.dpToPixels(appContext, size.containerParams.getHeight());
            RelativeLayout.LayoutParams adsViewParams = new RelativeLayout.LayoutParams(adaptiveWidth, adaptiveHeight);

            RelativeLayout adView = new RelativeLayout(appContext);
            adView.setLayoutParams(adsViewParams);
            adView.setGravity(Gravity.CENTER);
            adView.addView(mBannerView, 0);
            // The layout's existing params, of whatever parent type, are reused when present, with
            // size (and gravity, for a FrameLayout parent) overwritten. New params are built only
            // when none are set.
            ViewGroup.LayoutParams layoutParams = mBannerLayout.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(adaptiveWidth, adaptiveHeight);
            }

            layoutParams.height = adaptiveHeight;
            layoutParams.width = adaptiveWidth;
            if (layoutParams instanceof FrameLayout.LayoutParams) ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
            mBannerLayout.setLayoutParams(layoutParams);
            IronLog.INTERNAL.verbose("containerParams height - " + size.containerParams.getHeight() + " width - " + size.containerParams.getWidth());
            // The params object just set on the layout is passed here too, so addView gives the
            // wrapper these params in place of adsViewParams.
            mBannerLayout.addView(adView, 0, layoutParams);
        } else {
            // Non-adaptive sizes use no wrapper and leave the layout's own params untouched.
            mBannerLayout.addView(mBannerView, 0, mLayoutParams);
        }
    }
}
