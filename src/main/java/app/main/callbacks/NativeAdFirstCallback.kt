/*
 * Keeps the latest native ad load result in AdHolder.nativeAd1: a loaded ad is stored and a
 * failure clears the slot, so no earlier ad is kept.
 */
package app.main.callbacks

import app.ads.reward.AdHolder
import timber.log.Timber
import com.welvora.ads.callback.NativeCallback
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdFirstCallback : NativeCallback() {
    override fun onAdFailedToLoad() {
        Timber.tag("VTD")
        Timber.d("onAdFailedToLoad")
        AdHolder.nativeAd1 = null
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
        Timber.tag("VTD")
        Timber.d("onNativeAdLoaded")
        AdHolder.nativeAd1 = nativeAd
    }
}
