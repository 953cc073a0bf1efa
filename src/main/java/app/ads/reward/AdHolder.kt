/*
 * Keeps two native ads, two interstitial ads and an ad counter in process-wide mutable slots,
 * reachable from Java as static accessors.
 */
package app.ads.reward

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

object AdHolder {
    @JvmStatic
    var nativeAd1: NativeAd? = null

    @JvmStatic
    var nativeAd2: NativeAd? = null

    @JvmStatic
    var interstitialAd1: InterstitialAd? = null

    @JvmStatic
    var interstitialAd2: InterstitialAd? = null

    @JvmStatic
    var adCount: Int = 0
}
