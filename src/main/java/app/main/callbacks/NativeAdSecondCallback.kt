/*
 * Keeps the latest native ad load result in AdHolder.nativeAd2: a loaded ad is stored and a
 * failure clears the slot, so no earlier ad is kept.
 */
package app.main.callbacks

import app.ads.reward.AdHolder
import timber.log.Timber
import com.welvora.ads.callback.NativeCallback
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdSecondCallback : NativeCallback() {
    override fun onAdFailedToLoad() {
        Timber.tag("VTD")
        Timber.d("onAdFailedToLoad")
        AdHolder.nativeAd2 = null
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
        Timber.tag("VTD")
        Timber.d("onNativeAdLoaded")
        AdHolder.nativeAd2 = nativeAd
    }
}
