/*
 * Shows a loaded interstitial when run. It marks this$0 as SHOWING, attaches an
 * AdmobInterFullScreenCallback built from the listener, loading dialog, callback and activity,
 * then shows the ad if the activity is resumed. If the activity is not resumed but AppOpenManager
 * is initialized, it does not show the ad; it enables the app resume ad for this activity's class
 * and dismisses the loading dialog.
 */
package app.ads.listeners;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.welvora.ads.callback.InterCallback;
import com.welvora.ads.util.Admob;
import com.welvora.ads.util.Admob$21;
import com.welvora.ads.util.AdmobInterFullScreenCallback;
import com.welvora.ads.util.AppOpenManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialShowRunnable
  implements Runnable
{
  public final Admob$21 adListener;
  public final InterstitialAd interstitialAd;
  public final Dialog dialog;
  public final InterCallback callback;
  public final AppCompatActivity activity;
  
  public InterstitialShowRunnable(Admob$21 listener, InterstitialAd ad, Dialog loadingDialog, InterCallback interCallback, AppCompatActivity hostActivity)
  {
    adListener = listener;
    interstitialAd = ad;
    dialog = loadingDialog;
    callback = interCallback;
    activity = hostActivity;
  }
  
  @Override
  public final void run()
  {
    // stateInter becomes SHOWING before the lifecycle check, so it is set even when the ad ends up
    // not shown.
    adListener.this$0.stateInter = Admob.StateInter.SHOWING;
    // The callback must be installed before show(), otherwise early full-screen events miss
    // AdmobInterFullScreenCallback.
    interstitialAd.setFullScreenContentCallback(new AdmobInterFullScreenCallback(adListener, dialog, callback, activity));
    // Show only while the activity is resumed.
    if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
    {
      interstitialAd.show(activity);
    }
    else if (AppOpenManager.getInstance().isInitialized())
    {
      // Passes the activity class, not the instance, to AppOpenManager.
      AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
      dialog.dismiss();
    }
  }
}
