/*
 * Handles paid events of a native ad. Revenue goes to trackRevenue on this$0 only if the ad has
 * response info; the micros value is logged and a NATIVE Firebase impression uses the given unit
 * id.
 */
package app.ads.listeners;

import android.content.Context;
import android.util.Log;

import com.welvora.ads.event.AdType;
import com.welvora.ads.event.FirebaseUtil;
import com.welvora.ads.util.Admob$28;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativePaidListener2
  implements OnPaidEventListener
{
  public final Admob$28 adListener;
  public final Context context;
  public final NativeAd nativeAd;
  public final String adUnitId;
  
  public NativePaidListener2(Admob$28 listener, NativeAd ad, Context ctx, String unitId)
  {
    adListener = listener;
    nativeAd = ad;
    context = ctx;
    adUnitId = unitId;
  }
  
  @Override
  public final void onPaidEvent(AdValue value)
  {
    NativeAd nativeAd = this.nativeAd;
    Context context = this.context;
    String adUnitId = this.adUnitId;
    // A null response info skips only tracking; logging and the Firebase impression still happen.
    if (nativeAd.getResponseInfo() != null) {
      adListener.this$0.trackRevenue(nativeAd.getResponseInfo().getLoadedAdapterResponseInfo(), value);
    }
    Log.d("Admob", "OnPaidEvent getInterstitalAds:" + value.getValueMicros());
    FirebaseUtil.logPaidAdImpression(context, value, adUnitId, AdType.NATIVE);
  }
}
