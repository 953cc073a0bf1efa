// Stand-in for Google Mobile Ads' AdapterResponseInfo (the adapter that served an ad).
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    private AdapterResponseInfo() {
    }
}
