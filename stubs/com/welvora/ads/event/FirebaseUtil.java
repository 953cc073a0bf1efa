// Stand-in for the ads SDK's FirebaseUtil: ad events go to the Firebase Analytics stand-in.
package com.welvora.ads.event;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseUtil {
    private FirebaseUtil() {
    }

    public static void logPaidAdImpression(Context context, AdValue adValue, String adUnitId, AdType adType) {
        Bundle params = new Bundle();
        params.putLong("value_micros", adValue.getValueMicros());
        params.putString("ad_unit_id", adUnitId);
        params.putString("ad_format", adType.name());
        FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression", params);
    }

    public static void logClickAdsEvent(Context context, String adUnitId) {
        Bundle params = new Bundle();
        params.putString("ad_unit_id", adUnitId);
        FirebaseAnalytics.getInstance(context).logEvent("event_user_click_ads", params);
    }
}
