// Stand-in for Google Mobile Ads' AppOpenAd; no ad loads here, so no instance is ever made.
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.ResponseInfo;

public abstract class AppOpenAd {
    public abstract String getAdUnitId();

    public abstract ResponseInfo getResponseInfo();
}
