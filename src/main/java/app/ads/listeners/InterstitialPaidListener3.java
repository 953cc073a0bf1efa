/*
 * Reports revenue for each paid interstitial impression. On a paid event, the interstitial's
 * loaded adapter response info and the AdValue go to the owning Admob's trackRevenue, reached
 * through the Admob$9 listener. The micros value is logged, and a paid-impression event is
 * recorded through FirebaseUtil under the ad's unit id.
 */
package app.ads.listeners;

import android.content.Context;
import android.util.Log;

import com.welvora.ads.event.AdType;
import com.welvora.ads.event.FirebaseUtil;
import com.welvora.ads.util.Admob;
import com.welvora.ads.util.Admob$9;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialPaidListener3 implements OnPaidEventListener {

        public InterstitialPaidListener3(Admob$9 admobListener, InterstitialAd interstitialAd, Context context) {
            this.interstitialAd=interstitialAd;
            this.admobListener = admobListener;
            this.context = context;
        }

        @Override // com.google.android.gms.ads.OnPaidEventListener
        public final void onPaidEvent(AdValue adValue) {
            Admob$9 interstitialListener = admobListener;
            // this$0 is the Admob instance that owns the Admob$9 listener.
            Admob admob = interstitialListener.this$0;
            InterstitialAd interstitialAd = this.interstitialAd;
            admob.trackRevenue(interstitialAd.getResponseInfo().getLoadedAdapterResponseInfo(), adValue);
            Log.d("Admob", "OnPaidEvent loadInterstitialAds:" + adValue.getValueMicros());
            // The Firebase event uses the context given to this listener's constructor rather than
            // the owning Admob's context.
            FirebaseUtil.logPaidAdImpression(context, adValue, interstitialAd.getAdUnitId(), AdType.BANNER);
        }

        public final Context context;
        public final InterstitialAd interstitialAd;
        public final Admob$9 admobListener;
}
