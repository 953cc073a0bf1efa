/*
 * Handles the full-screen events of an interstitial ad, keeping the shared state on owner.admob.
 * When the ad shows, the state becomes SHOWED. On dismissal or a failed show, it closes the
 * loading dialog, calls the InterCallback hooks in order, sets the state to DISMISS and, if
 * AppOpenManager is initialized, turns app-resume ads back on for this activity. A click can turn
 * off resume-by-click, start the inter time limit and log an analytics event.
 */
package com.welvora.ads.util;

import android.app.Dialog;
import android.util.Log;

import com.welvora.ads.callback.InterCallback;
import com.welvora.ads.event.FirebaseUtil;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import androidx.appcompat.app.AppCompatActivity;

public class AdmobInterFullScreenCallback extends FullScreenContentCallback {
    public final Dialog dialog;
    public final InterCallback callback;
    public final AppCompatActivity activity;
    public final Admob$21 owner;

    public AdmobInterFullScreenCallback(Admob$21 owner, Dialog dialog, InterCallback callback, AppCompatActivity activity){
        this.owner = owner;
        this.dialog = dialog;
        this.callback = callback;
        this.activity = activity;
    }
    @Override
    public void onAdClicked() {
        // Called when a click is recorded for an ad.
        super.onAdClicked();
        if (owner.admob.disableAdResumeWhenClickAds) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        // Only a limit above 1000 ms starts the time limit, so a value of 500 skips it.
        if (Admob.timeLimitAds > 1000L) {
            owner.admob.setTimeLimitInter();
        }
        // The click is logged against the splash interstitial's unit id, so mInterstitialSplash
        // must be non-null here.
        FirebaseUtil.logClickAdsEvent(owner.admob.context, owner.admob.mInterstitialSplash.getAdUnitId());
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        dialog.dismiss();
        callback.onInterDismiss();
        callback.onAdClosed();
        callback.onNextAction();
        callback.onLoadInter();
        Log.d("Admob", "onAdDismissedFullScreenContent: stateInter = " + owner.admob.stateInter);
        // The dismiss time is recorded only after a real show, so reaching DISMISS without SHOWED
        // leaves lastTimeDismissInter unchanged.
        if (owner.admob.stateInter == Admob.StateInter.SHOWED) {
            owner.admob.lastTimeDismissInter = System.currentTimeMillis();
        }
        owner.admob.stateInter = Admob.StateInter.DISMISS;

        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(this.activity.getClass());
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        dialog.dismiss();
        // Unlike a dismissal, a failed show skips onInterDismiss and does not update
        // lastTimeDismissInter.
        callback.onAdClosed();
        callback.onNextAction();
        callback.onLoadInter();
        owner.admob.stateInter = Admob.StateInter.DISMISS;
        Log.d("Admob", "onAdFailedToShowFullScreenContent: ");

        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(this.activity.getClass());
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.admob.stateInter = Admob.StateInter.SHOWED;
        // Called when ad is shown.
        Log.d("TAG", "The ad was shown.");
    }
}
