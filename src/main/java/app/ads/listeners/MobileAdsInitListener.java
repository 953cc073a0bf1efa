/*
 * Supplies a single shared, stateless initialization callback for the Mobile Ads SDK that does
 * nothing on completion.
 */
package app.ads.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAdsInitListener implements OnInitializationCompleteListener {
    public static final MobileAdsInitListener INSTANCE = new MobileAdsInitListener();

    /**
     * The InitializationStatus and its adapter states are never inspected.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus it) {
    }
}
