/*
 * Splash timeout runnable: when it runs, the InterCallback gets onAdClosed and then onNextAction,
 * and Admob's handlerTimeOutSplash reference is cleared.
 */
package app.ads.listeners;

import android.util.Log;

import com.welvora.ads.callback.InterCallback;
import com.welvora.ads.util.Admob;

import java.util.Objects;

public final class SplashTimeoutRunnable implements Runnable{
        public SplashTimeoutRunnable(Admob admob, InterCallback interCallback) {
            this.admob=admob;
            this.interCallback=interCallback;
        }

        @Override
        public final void run() {
            Admob admob = this.admob;
            InterCallback interCallback = this.interCallback;
            // A null Admob throws here, before either callback is invoked.
            Objects.requireNonNull(admob);
            Log.d("Admob", "handlerTimeOutSplash: timeout");
            // Close is reported first and the next action second, in that fixed order.
            interCallback.onAdClosed();
            interCallback.onNextAction();
            Log.d("loloadskfo", "loadSplashInterAds3: 1");
            admob.handlerTimeOutSplash = null;
        }

        public final Admob admob;
        public final InterCallback interCallback;
}
