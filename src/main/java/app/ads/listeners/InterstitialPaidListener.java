/*
 * Handles paid events of an interstitial ad. Each event feeds trackRevenue on this$0 with the ad's
 * loaded adapter info, logs the micros amount, logs an INTERSTITIAL impression to Firebase with
 * the context given here, and finally reports the micros to the caller's InterCallback.
 */
package app.ads.listeners;

import android.content.Context;
import android.util.Log;

import com.welvora.ads.callback.InterCallback;
import com.welvora.ads.event.AdType;
import com.welvora.ads.event.FirebaseUtil;
import com.welvora.ads.util.Admob$17;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialPaidListener
  implements OnPaidEventListener
{
  public final Admob$17 adListener;
  public final Context context;
  public final InterCallback callback;
  public final InterstitialAd interstitialAd;
  
  public InterstitialPaidListener(Admob$17 listener, InterstitialAd ad, Context ctx, InterCallback interCallback)
  {
    adListener = listener;
    interstitialAd = ad;
    context = ctx;
    callback = interCallback;
  }
  
  @Override
  public final void onPaidEvent(AdValue value)
  {
    adListener.this$0.trackRevenue(interstitialAd.getResponseInfo().getLoadedAdapterResponseInfo(), value);
    Log.d("Admob", "OnPaidEvent getInterstitalAds:" + value.getValueMicros());
    FirebaseUtil.logPaidAdImpression(context, value, interstitialAd.getAdUnitId(), AdType.INTERSTITIAL);
    // Runs last, after tracking and logging; the value is raw micros, so 12000 means 0.012
    // currency units to the callback.
    callback.onEarnRevenue(value.getValueMicros());
  }
}
