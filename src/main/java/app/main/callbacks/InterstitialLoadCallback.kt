/*
 * After the base class handles a successful load, stores the interstitial in
 * AdHolder.interstitialAd2; a null ad is stored as it is.
 */
package app.main.callbacks

import app.ads.reward.AdHolder
import com.welvora.ads.callback.InterCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialLoadCallback : InterCallback() {
    override fun onAdLoadSuccess(interstitialAd: InterstitialAd?) {
        super.onAdLoadSuccess(interstitialAd)
        AdHolder.interstitialAd2 = interstitialAd
    }
}
