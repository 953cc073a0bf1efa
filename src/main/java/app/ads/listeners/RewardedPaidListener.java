/*
 * Handles paid events of a rewarded ad. trackRevenue gets the loaded adapter info of
 * this$0.rewardedAd, the micros amount is logged, and Firebase records a REWARDED impression under
 * the unit id of the rewardedAd given to the constructor.
 */
package app.ads.listeners;

import android.content.Context;
import android.util.Log;

import com.welvora.ads.event.AdType;
import com.welvora.ads.event.FirebaseUtil;
import com.welvora.ads.util.Admob$24;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedPaidListener
  implements OnPaidEventListener
{
  public final Admob$24 adListener;
  public final Context context;
  public final RewardedAd rewardedAd;
  
  public RewardedPaidListener(Admob$24 listener, Context ctx, RewardedAd ad)
  {
    adListener = listener;
    context = ctx;
    rewardedAd = ad;
  }
  
  @Override
  public final void onPaidEvent(AdValue value)
  {

    // Expects this$0.rewardedAd and its response info to be present, as neither is checked for
    // null.
    adListener.this$0.trackRevenue(adListener.this$0.rewardedAd.getResponseInfo().getLoadedAdapterResponseInfo(), value);

    // Logged in micros: 5000 means 0.005 of a currency unit.
    Log.d("Admob", "OnPaidEvent Reward:" + value.getValueMicros());
    FirebaseUtil.logPaidAdImpression(context, value, rewardedAd.getAdUnitId(), AdType.REWARDED);
  }
}
