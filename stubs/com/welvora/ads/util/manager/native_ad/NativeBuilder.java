// Stand-in for the ads SDK's NativeBuilder (native ad slot, its layouts and ids).
package com.welvora.ads.util.manager.native_ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

public class NativeBuilder {
    final Context context;
    final FrameLayout frameLayout;
    final int shimmerLayoutId;
    final int adLayoutId;
    List<String> listIdAd = new ArrayList<>();
    public NativeAdView nativeAdView;

    public NativeBuilder(Context context, FrameLayout frameLayout, int shimmerLayoutId, int adLayoutId) {
        this.context = context;
        this.frameLayout = frameLayout;
        this.shimmerLayoutId = shimmerLayoutId;
        this.adLayoutId = adLayoutId;
    }

    public void setListIdAd(List<String> listIdAd) {
        this.listIdAd = listIdAd;
    }

    /** Puts the ad layout into the slot for a loaded ad to be bound to. */
    public void showAd() {
        nativeAdView = (NativeAdView) LayoutInflater.from(context).inflate(adLayoutId, frameLayout, false);
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAdView);
    }
}
