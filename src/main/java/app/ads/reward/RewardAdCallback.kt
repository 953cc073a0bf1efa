/*
 * Records whether a rewarded ad granted its reward. On close, it either runs the follow-up action
 * or sets up reward ads again for another try.
 */
package app.ads.reward

import android.app.Activity
import android.util.Log
import com.welvora.ads.callback.RewardCallback
import com.google.android.gms.ads.rewarded.RewardItem
import kotlin.jvm.internal.Ref

class RewardAdCallback(
    private val earnedRef: Ref.BooleanRef,
    private val onClosedAction: () -> Unit,
    private val activity: Activity,
    private val adId: String,
    private val remoteKey: String
) : RewardCallback {

    override fun onEarnedReward(rewardItem: RewardItem) {
        // The flag lives in a ref passed in, so its creator sees the same value.
        earnedRef.element = true
    }

    override fun onAdClosed() {
        if (earnedRef.element) {
            onClosedAction()
        } else {
            // With no reward, it sets up reward ads again with the same id and key, still behind
            // InterAdLoader's checks.
            InterAdLoader.initRewardAdsIfOnline(activity, adId, remoteKey)
        }
    }

    override fun onAdFailedToShow(adError: Int) {
        Log.e("ccccccc", "onAdFailedToShow: ")

    }

    override fun onAdImpression() {
        Log.e("ccccccc", "onAdImpression: ")
    }
}
