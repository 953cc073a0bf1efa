/*
 * Reports revenue for a banner AdView. Each paid event sends the view's loaded adapter info to
 * trackRevenue on this$0, writes the micros amount to the debug log, then logs a BANNER impression
 * to Firebase.
 */
package app.ads.listeners;

import android.util.Log;

import com.welvora.ads.event.AdType;
import com.welvora.ads.event.FirebaseUtil;
import com.welvora.ads.util.Admob$1;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;

public final class BannerPaidListener
  implements OnPaidEventListener
{
  public final Admob$1 adListener;
  public final AdView adView;
  
  public BannerPaidListener(Admob$1 listener, AdView view)
  {
    adListener = listener;
    adView = view;
  }
  
  @Override
  public final void onPaidEvent(AdValue value)
  {

    adListener.this$0.trackRevenue(adView.getResponseInfo().getLoadedAdapterResponseInfo(), value);

    // getValueMicros is in millionths of a currency unit, so a logged 2500 means 0.0025 of a unit.
    Log.d("Admob", "OnPaidEvent banner:" + value.getValueMicros());
    FirebaseUtil.logPaidAdImpression(this.adListener.this$0.context, value, this.adView.getAdUnitId(), AdType.BANNER);
  }
}
