/*
 * Receives load results for the first native ad: failures are only logged, and a loaded ad is
 * stored in AdHolder.nativeAd1, which enables long ad rows in the default category list.
 */
package ui.category.actions

import app.ads.reward.AdHolder
import com.welvora.ads.callback.NativeCallback
import com.google.android.gms.ads.nativead.NativeAd
import timber.log.Timber

class FirstNativeAdCallback : NativeCallback() {
    override fun onAdFailedToLoad() {
        Timber.tag("VTD")
        Timber.d("onAdFailedToLoad")
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
        Timber.tag("VTD")
        Timber.d("onNativeAdLoaded")
        AdHolder.nativeAd1 = nativeAd
    }

}
