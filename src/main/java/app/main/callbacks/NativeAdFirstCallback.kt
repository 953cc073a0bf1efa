package app.main.callbacks

import app.ads.reward.AdHolder
import com.welvora.ads.callback.NativeCallback
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdFirstCallback : NativeCallback() {
    /**
     * A failed load clears AdHolder.nativeAd1, so an ad from an earlier load is not kept.
     */
    override fun onAdFailedToLoad() {
        val logger = s.a.a.a_4
        logger.b("VTD")
        logger.a("onAdFailedToLoad")
        AdHolder.nativeAd1 = null
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
        val logger = s.a.a.a_4
        logger.b("VTD")
        logger.a("onNativeAdLoaded")
        AdHolder.nativeAd1 = nativeAd
    }
}
