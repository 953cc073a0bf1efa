/*
 * Runnable that moves the splash on by calling openLanguageScreen on the activity it was built
 * with.
 */
package app.ads.vendor.extra;

import com.mivemex.beltetra.ui.splash.SplashScreenActivity;

public final class SplashDelayRunnable implements Runnable {
    public final SplashScreenActivity activity;

    public SplashDelayRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashDelayRunnable.continueSplash(this.activity);
    }

    /**
     * All of the navigation logic lives in the activity; this class only forwards the call.
     */
    private static final void continueSplash(SplashScreenActivity activity) {
        activity.openLanguageScreen();
    }
}
