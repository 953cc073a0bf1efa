// Stand-in for the ads SDK's RewardCallback (rewarded ad events).
package com.welvora.ads.callback;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface RewardCallback {
    void onEarnedReward(RewardItem rewardItem);

    void onAdClosed();

    void onAdFailedToShow(int errorCode);

    void onAdImpression();
}
