/*
 * Handles a paid event for an app open ad. Both the revenue data passed to trackRevenue on this$0
 * and the Firebase APP_OPEN impression use the same appOpenAd given to the constructor.
 */
package app.ads.listeners;

import com.welvora.ads.event.AdType;
import com.welvora.ads.event.FirebaseUtil;
import com.welvora.ads.util.AppOpenManager$9;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenPaidListener2
        implements OnPaidEventListener
{
    public final AppOpenManager$9 adListener;
    public final AppOpenAd appOpenAd;

    public AppOpenPaidListener2(AppOpenManager$9 listener, AppOpenAd ad)
    {
        adListener = listener;
        appOpenAd = ad;
    }

    @Override
    public final void onPaidEvent(AdValue value)
    {
        // Expects appOpenAd to hold response info, since the result of getResponseInfo() is used
        // without a check.
        adListener.this$0.trackRevenue(appOpenAd.getResponseInfo().getLoadedAdapterResponseInfo(), value);
        FirebaseUtil.logPaidAdImpression(adListener.this$0.myApplication.getApplicationContext(), value, appOpenAd.getAdUnitId(), AdType.APP_OPEN);
    }
}
