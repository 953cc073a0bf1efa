package app.ads.listeners;

import android.app.Dialog;

import com.welvora.ads.callback.InterCallback;
import com.welvora.ads.util.Admob;
import com.welvora.ads.util.Admob$21;
import com.welvora.ads.util.Admob$21$1;
import com.welvora.ads.util.AppOpenManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Shows a loaded interstitial on the host activity. If the activity is not resumed, it hands back
 * resume handling and closes the loading dialog.
 */
public final class InterstitialShowRunnable
  implements Runnable
{
  public final Admob$21 adListener;
  public final InterstitialAd interstitialAd;
  public final Dialog dialog;
  public final InterCallback callback;
  public final f.b.c.k_2 activity;
  
  public InterstitialShowRunnable(Admob$21 listener, InterstitialAd ad, Dialog loadingDialog, InterCallback interCallback, f.b.c.k_2 hostActivity)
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
    // Set before the resumed check, so the state is SHOWING even when show() is skipped.
    adListener.this$0.stateInter = Admob.StateInter.SHOWING;
    // The callback must be installed before show(), otherwise early full-screen events miss
    // Admob$21$1.
    interstitialAd.setFullScreenContentCallback(new Admob$21$1(adListener, dialog, callback, activity));
    // Show only while the activity is resumed.
    if (activity.getLifecycle().b().a(f.v.k_2.b.RESUMED))
    {
      interstitialAd.show(activity);
    }
    else if (AppOpenManager.getInstance().isInitialized())
    {
      // When AppOpenManager is not initialized, nothing runs and the dialog stays open.
      AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
      dialog.dismiss();
    }
  }
}
