/*
 * Supplies a second shared, stateless Mobile Ads initialization callback that, like
 * MobileAdsInitListener, ignores completion.
 */
package app.ads.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAdsInitListenerSecond implements OnInitializationCompleteListener {
    public static final MobileAdsInitListenerSecond INSTANCE = new MobileAdsInitListenerSecond();

    /**
     * The InitializationStatus passed in is never read.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus it) {
    }
}
