/*
 * Adapts a close action to an interstitial callback, running it once the ad flow moves on or the
 * user closes the ad.
 */
package app.ads.reward

import com.welvora.ads.callback.InterCallback
import com.welvora.ads.util.Admob

class InterAdCloseCallback(
    private val onCloseAction: () -> Unit
) : InterCallback() {

    override fun onNextAction() {
        super.onNextAction()
        // Forgets the ad that InterAdLoader stored.
        InterAdLoader.interstitialAd = null
        Admob.getInstance().setOpenActivityAfterShowInterAds(true)
        onCloseAction()
    }

    override fun onAdClosedByUser() {
        super.onAdClosedByUser()
        Admob.getInstance().setOpenActivityAfterShowInterAds(true)
        onCloseAction()
    }
}
