// Stand-in for Google Mobile Ads' RewardedAd; no ad loads here, so no instance is ever made.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.ResponseInfo;

public abstract class RewardedAd {
    public abstract String getAdUnitId();

    public abstract ResponseInfo getResponseInfo();
}
