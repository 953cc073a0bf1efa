/*
 * Passes an app open paid event to trackRevenue on this$0, using the response info of
 * this$0.splashAd; it logs no Firebase impression, unlike the other app open listeners.
 */
package app.ads.listeners;

import com.welvora.ads.util.AppOpenManager$9;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class AppOpenResumePaidListener
  implements OnPaidEventListener
{
  public final AppOpenManager$9 adListener;
  
  public AppOpenResumePaidListener(AppOpenManager$9 listener)
  {
    adListener = listener;
  }
  
  @Override
  public final void onPaidEvent(AdValue value)
  {
    adListener.this$0.trackRevenue(adListener.this$0.splashAd.getResponseInfo().getLoadedAdapterResponseInfo(), value);
  }
}
