/*
 * Handles a paid event for an app open ad. It hands adapter response info and the AdValue to
 * trackRevenue on this$0 of the given listener, then logs an APP_OPEN paid impression to Firebase
 * under this ad's unit id.
 */
package app.ads.listeners;

import com.welvora.ads.event.AdType;
import com.welvora.ads.event.FirebaseUtil;
import com.welvora.ads.util.AppOpenManager$11;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenPaidListener
        implements OnPaidEventListener
{
    public final AppOpenManager$11 adListener;
    public final AppOpenAd appOpenAd;

    public AppOpenPaidListener(AppOpenManager$11 listener, AppOpenAd ad)
    {
        adListener = listener;
        appOpenAd = ad;
    }

    @Override
    public final void onPaidEvent(AdValue value)
    {
        // Revenue is tracked from the manager's splash ad, the unit id from this ad.
        adListener.this$0.trackRevenue(adListener.this$0.splashAd.getResponseInfo().getLoadedAdapterResponseInfo(), value);
        // The Firebase call takes the application context from myApplication, not from any
        // activity.
        FirebaseUtil.logPaidAdImpression(adListener.this$0.myApplication.getApplicationContext(), value, appOpenAd.getAdUnitId(), AdType.APP_OPEN);
    }
}
