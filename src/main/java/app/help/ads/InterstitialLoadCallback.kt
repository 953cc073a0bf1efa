/*
 * On a successful load, stores the interstitial in AdHolder.interstitialAd2, where HelpAdCallback
 * later clears it. A null ad overwrites the slot.
 */
package app.help.ads

import app.ads.reward.AdHolder
import com.welvora.ads.callback.InterCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialLoadCallback : InterCallback() {
    override fun onAdLoadSuccess(interstitialAd: InterstitialAd?) {
        super.onAdLoadSuccess(interstitialAd)

        AdHolder.interstitialAd2 = interstitialAd
    }
}
