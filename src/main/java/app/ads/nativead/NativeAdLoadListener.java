/*
 * Handles a loaded native ad for a NativeManager. The manager is marked LOADED and its builder is
 * asked to show the ad. Paid events are routed back to the manager's trackPaidEvent. The
 * NativeCallback is then notified, and finally the Admob singleton binds the ad into the builder's
 * nativeAdView.
 */
package app.ads.nativead;

import android.util.Log;

import com.welvora.ads.callback.NativeCallback;
import com.welvora.ads.util.Admob;
import com.welvora.ads.util.manager.native_ad.NativeManager;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public NativeAdLoadListener(NativeManager nativeManager, NativeCallback nativeCallback) {
        this.nativeManager=nativeManager;
        this.callback = nativeCallback;
    }


    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Objects.requireNonNull(nativeManager);
        Log.d("NativeManager", "showAd: ");
        nativeManager.state = NativeManager.State.LOADED;
        nativeManager.builder.showAd();

        // The lambda captures this nativeAd, so each paid event is tracked against the ad that
        // produced it.
        nativeAd.setOnPaidEventListener(adValue -> {
            nativeManager.trackPaidEvent(nativeAd, adValue);
        });
        callback.onNativeAdLoaded(nativeAd);
        // Binding runs after the callback, so the callback is notified before the view receives
        // the ad's content.
        Admob.getInstance().pushAdsToViewCustom(nativeAd, nativeManager.builder.nativeAdView);
    }
    public final NativeManager nativeManager;
    public final NativeCallback callback;
}
