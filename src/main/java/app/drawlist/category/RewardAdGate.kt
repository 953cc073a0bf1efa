/*
 * Decides whether a VIP item goes through a rewarded ad or straight to RewardChooseAction. The ad
 * is shown only when the "rewarded" remote flag is on, ad consent has been given and a Wi-Fi or
 * mobile network is connected at the moment of the call. In every other case the item opens at
 * once.
 */
package app.drawlist.category

import android.content.Context
import android.net.ConnectivityManager
import app.ads.reward.RewardAdCallback
import com.welvora.ads.util.Admob
import com.welvora.ads.util.AdsConsentManager
import com.mivemex.beltetra.R
import com.mivemex.beltetra.ui.draw_list.DrawListScreenActivity
import app.data.model.DrawCategory
import shared.util.ActivityHelper
import kotlin.jvm.internal.Ref

class RewardAdGate(val activity: DrawListScreenActivity, val item: DrawCategory, val i: Int) :
    () -> Unit {

    override fun invoke() {

        var event = activity.getString(R.string.rewarded)

        var closedAction = RewardChooseAction(activity, item, i)

        val remoteEnabled = ActivityHelper.isRemoteEnabled(activity, "rewarded")

        // Each call creates a fresh BooleanRef, starting false, and hands it to RewardAdCallback
        // as mutable shared state.
        var trackingActionForTimeWaitingReward = Ref.BooleanRef()
        if (remoteEnabled && AdsConsentManager.getConsentResult(activity)) {
            //có bật remote && user đồng ý sử dụng ads

            var check: Boolean
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var networks = connectivityManager.allNetworkInfo

            var isWIFI = false
            var isMOBILE = false

            // Connectivity is checked again here, so a connection dropped while the reward dialog
            // was open falls through to opening the item directly.
            for (i in networks) {
                if (i.typeName.equals("WIFI", ignoreCase = true)) if (i.isConnected)
                    isWIFI = true
                if (i.typeName.equals("MOBILE", ignoreCase = true)) if (i.isConnected)
                    isMOBILE = true
            }
            check = isWIFI || isMOBILE

            if (check) {
                // RewardAdCallback receives closedAction, the localized rewarded event name and
                // the raw "rewarded" key.
                Admob.getInstance().showRewardAds(
                    activity,
                    RewardAdCallback(
                        trackingActionForTimeWaitingReward,
                        closedAction,
                        activity,
                        event,
                        "rewarded"
                    )
                )
            } else {
                closedAction()
            }
        } else {
            //remote off or user dont accept
            closedAction()
        }
    }


}
