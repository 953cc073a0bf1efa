/*
 * Handles the help screen's interstitial ad. Whether the user closes the ad or the library moves
 * straight to the next action, the same steps run: hide the loading view, clear the shared
 * AdHolder.interstitialAd2 slot that InterstitialLoadCallback fills, open the sketch camera, and
 * then set the open-activity-after-inter flag.
 */
package app.help.ads

import app.ads.reward.AdHolder
import com.welvora.ads.callback.InterCallback
import com.welvora.ads.util.Admob
import com.mivemex.beltetra.ui.help.HelpScreenActivity

class HelpAdCallback(val activity : HelpScreenActivity) : InterCallback() {
    override fun onAdClosedByUser() {
        super.onAdClosedByUser()

        activity.dismissLoading()
        AdHolder.interstitialAd2 = null

        activity.openSketchCamera()


        Admob.getInstance().setOpenActivityAfterShowInterAds(true)
    }
    override fun onNextAction() {
        super.onNextAction()

        activity.dismissLoading()
        AdHolder.interstitialAd2 = null

        activity.openSketchCamera()


        Admob.getInstance().setOpenActivityAfterShowInterAds(true)
    }
}
