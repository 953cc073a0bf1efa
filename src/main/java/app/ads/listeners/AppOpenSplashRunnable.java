/*
 * Wraps one call to showAppOpenSplash on this$0 of the given listener, with the captured context
 * and callback, as a Runnable, so the call happens only when whoever holds it runs it.
 */
package app.ads.listeners;

import android.content.Context;

import com.welvora.ads.callback.AdCallback;
import com.welvora.ads.util.AppOpenManager$9;

public final class AppOpenSplashRunnable
  implements Runnable
{
  public final AppOpenManager$9 adListener;
  public final Context context;
  public final AdCallback callback;
  
  public AppOpenSplashRunnable(AppOpenManager$9 listener, Context ctx, AdCallback adCallback)
  {
    adListener = listener;
    context = ctx;
    callback = adCallback;
  }
  
  @Override
  public final void run()
  {
    adListener.this$0.showAppOpenSplash(context, callback);
  }
}
