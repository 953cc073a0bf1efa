/*
 * Reports revenue for each paid banner impression. When the Mobile Ads SDK fires a paid event, the
 * loaded adapter's response info and the AdValue go to the owning Admob's trackRevenue. The value
 * in micros is logged, and a paid-impression event tagged BANNER is recorded through FirebaseUtil.
 */
package app.ads.listeners;

import android.util.Log;

import com.welvora.ads.event.AdType;
import com.welvora.ads.event.FirebaseUtil;
import com.welvora.ads.util.Admob;
import com.welvora.ads.util.Admob$5;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;

public final class BannerPaidListener5 implements OnPaidEventListener {

    public BannerPaidListener5(Admob$5 adListener, AdView adView) {
        this.admobListener = adListener;

        this.adView = adView;
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        Admob$5 bannerAdListener = this.admobListener;
        // this$0 is the Admob instance behind the Admob$5 listener; its context is reused for the
        // Firebase event below.
        Admob admob = bannerAdListener.this$0;
        AdView adView = this.adView;
        admob.trackRevenue(adView.getResponseInfo().getLoadedAdapterResponseInfo(), adValue);
        Log.d("Admob", "OnPaidEvent banner:" + adValue.getValueMicros());
        FirebaseUtil.logPaidAdImpression(bannerAdListener.this$0.context, adValue, adView.getAdUnitId(), AdType.BANNER);
    }


    public final Admob$5 admobListener;
    public final AdView adView;
}
