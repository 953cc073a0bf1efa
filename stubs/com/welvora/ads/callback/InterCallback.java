// Stand-in for the ads SDK's InterCallback (interstitial load/show events; empty defaults).
package com.welvora.ads.callback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterCallback {
    public void onAdLoadSuccess(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(AdError adError) {
    }

    public void onAdClosed() {
    }

    public void onAdClosedByUser() {
    }

    public void onInterDismiss() {
    }

    public void onNextAction() {
    }

    public void onLoadInter() {
    }

    public void onEarnRevenue(long valueMicros) {
    }
}
