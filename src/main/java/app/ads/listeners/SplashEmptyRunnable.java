/*
 * Splash-flow runnable whose log reports size 0: it tells the InterCallback to continue with
 * onNextAction only, then drops Admob's handlerTimeOutSplash reference.
 */
package app.ads.listeners;

import android.util.Log;

import com.welvora.ads.callback.InterCallback;
import com.welvora.ads.util.Admob;

import java.util.Objects;

public final class SplashEmptyRunnable implements Runnable{


        public SplashEmptyRunnable(Admob admob, InterCallback interCallback) {
            this.admob=admob;
            this.interCallback=interCallback;
        }

        @Override
        public final void run() {
            Admob admob = this.admob;
            InterCallback interCallback = this.interCallback;
            // Fails fast on a null Admob before any callback runs.
            Objects.requireNonNull(admob);
            Log.d("Admob", "handlerTimeOutSplash: size 0");
            // Unlike SplashTimeoutRunnable, onAdClosed is not called here.
            interCallback.onNextAction();
            Log.d("loloadskfo", "loadSplashInterAds3: 2");
            admob.handlerTimeOutSplash = null;
        }

    public final Admob admob;
    public final InterCallback interCallback;
}
