/*
 * Handles paid events of a single native ad. Revenue reaches trackRevenue on this$0 only when
 * response info exists; then the micros amount is logged, a NATIVE Firebase impression is recorded
 * under the given unit id, and the NativeCallback receives the micros.
 */
package app.ads.listeners;

import android.content.Context;
import android.util.Log;

import com.welvora.ads.callback.NativeCallback;
import com.welvora.ads.event.AdType;
import com.welvora.ads.event.FirebaseUtil;
import com.welvora.ads.util.Admob$26;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativePaidListener
  implements OnPaidEventListener
{
  public final Admob$26 adListener;
  public final Context context;
  public final NativeCallback callback;
  public final NativeAd nativeAd;
  public final String adUnitId;
  
  public NativePaidListener(Admob$26 listener, NativeAd ad, Context ctx, String unitId, NativeCallback nativeCallback)
  {
    adListener = listener;
    nativeAd = ad;
    context = ctx;
    adUnitId = unitId;
    callback = nativeCallback;
  }
  
  @Override
  public final void onPaidEvent(AdValue value)
  {
    NativeAd nativeAd = this.nativeAd;
    Context context = this.context;
    String adUnitId = this.adUnitId;
    NativeCallback callback = this.callback;
    // Guards against a null response info; in that case only tracking is skipped, not the rest.
    if (nativeAd.getResponseInfo() != null) {
      adListener.this$0.trackRevenue(nativeAd.getResponseInfo().getLoadedAdapterResponseInfo(), value);
    }
    Log.d("Admob", "OnPaidEvent getInterstitalAds:" + value.getValueMicros());
    FirebaseUtil.logPaidAdImpression(context, value, adUnitId, AdType.NATIVE);
    // Called on every paid event, tracked or not; e.g. 800 micros is 0.0008 currency units.
    callback.onEarnRevenue(value.getValueMicros());
  }
}
