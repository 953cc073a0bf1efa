// Stand-in for the ads SDK's NativeCallback (native load events; empty defaults).
package com.welvora.ads.callback;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeCallback {
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onAdFailedToLoad() {
    }

    public void onEarnRevenue(long valueMicros) {
    }
}
