/*
 * Handles paid events of a native ad loaded from a list of unit ids. Revenue goes to trackRevenue
 * on this$0 only when the ad has response info; the micros amount is always logged and a NATIVE
 * impression always reaches Firebase.
 */
package app.ads.listeners;

import android.content.Context;
import android.util.Log;

import com.welvora.ads.event.AdType;
import com.welvora.ads.event.FirebaseUtil;
import com.welvora.ads.util.Admob$32;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

public final class NativeListPaidListener
        implements OnPaidEventListener
{
    public final Admob$32 adListener;
    public final Context context;
    public final List<String> adUnitIds;
    public final NativeAd nativeAd;

    public NativeListPaidListener(Admob$32 listener, NativeAd ad, Context ctx, List<String> unitIds)
    {
        adListener = listener;
        nativeAd = ad;
        context = ctx;
        adUnitIds = unitIds;
    }

    @Override
    public final void onPaidEvent(AdValue value)
    {
        NativeAd nativeAd = this.nativeAd;
        Context context = this.context;
        // adUnitIds must hold at least one id, since index 0 is read below; an empty list throws
        // IndexOutOfBoundsException.
        List<String> adUnitIds = this.adUnitIds;
        // With no response info, revenue tracking is skipped but the log and Firebase impression
        // still run.
        if (nativeAd.getResponseInfo() != null) {
            adListener.this$0.trackRevenue(nativeAd.getResponseInfo().getLoadedAdapterResponseInfo(), value);
        }
        Log.d("Admob", "OnPaidEvent getInterstitalAds:" + value.getValueMicros());
        // Impressions are logged against the first ad unit id of the list.
        FirebaseUtil.logPaidAdImpression(context, value, adUnitIds.get(0), AdType.NATIVE);
    }
}
