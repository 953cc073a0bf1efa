/*
 * Reports a banner's paid events. trackRevenue on this$0 gets the AdView's loaded adapter info,
 * the micros value is logged, and Firebase records a BANNER impression under the view's unit id.
 */
package app.ads.listeners;

import android.util.Log;

import com.welvora.ads.event.AdType;
import com.welvora.ads.event.FirebaseUtil;
import com.welvora.ads.util.Admob$3;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;

public final class BannerPaidListener3
        implements OnPaidEventListener
{
    public final Admob$3 adListener;
    public final AdView adView;

    public BannerPaidListener3(Admob$3 listener, AdView view)
    {
        adListener = listener;
        adView = view;
    }
    @Override
    public final void onPaidEvent(AdValue value)
    {

        // Relies on the AdView holding response info when the event fires; the result is not
        // checked for null.
        adListener.this$0.trackRevenue(adView.getResponseInfo().getLoadedAdapterResponseInfo(), value);
        Log.d("Admob", "OnPaidEvent banner:" + value.getValueMicros());
        FirebaseUtil.logPaidAdImpression(adListener.this$0.context, value, adView.getAdUnitId(), AdType.BANNER);
    }
}
