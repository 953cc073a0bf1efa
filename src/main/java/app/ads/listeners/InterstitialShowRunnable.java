package app.ads.listeners;

import android.app.Dialog;

import com.welvora.ads.callback.InterCallback;
import com.welvora.ads.util.Admob;
import com.welvora.ads.util.Admob$21;
import com.welvora.ads.util.AdmobInterFullScreenCallback;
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
  public final androidx.appcompat.app.AppCompatActivity activity;
  
  public InterstitialShowRunnable(Admob$21 listener, InterstitialAd ad, Dialog loadingDialog, InterCallback interCallback, androidx.appcompat.app.AppCompatActivity hostActivity)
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
    // AdmobInterFullScreenCallback.
    interstitialAd.setFullScreenContentCallback(new AdmobInterFullScreenCallback(adListener, dialog, callback, activity));
    // Show only while the activity is resumed.
    if (activity.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED))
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
