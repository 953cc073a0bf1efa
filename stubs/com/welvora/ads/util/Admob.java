// Stand-in for the ads SDK's Admob (interstitial, native, banner and rewarded ads): no ad ever loads.
package com.welvora.ads.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.welvora.ads.callback.InterCallback;
import com.welvora.ads.callback.NativeCallback;
import com.welvora.ads.callback.RewardCallback;

import java.util.List;

public class Admob {
    private static final String TAG = "Admob";
    /** Error code of a load that found no ad. */
    private static final int ERROR_CODE_NO_FILL = 3;
    private static Admob instance;

    public enum StateInter { SHOWING, SHOWED, DISMISS }

    /** Clicks on an interstitial hold the next one back for this long (ms) when above 1000. */
    public static long timeLimitAds = 0;

    public Context context;
    public Dialog dialog;
    public StateInter stateInter = StateInter.DISMISS;
    public long lastTimeDismissInter;
    public Handler handlerTimeOutSplash;
    public boolean disableAdResumeWhenClickAds = false;
    public InterstitialAd mInterstitialSplash;
    public RewardedAd rewardedAd;
    private boolean openActivityAfterShowInterAds = true;
    private long timeInterval;
    private long timeLimitInterUntil;

    public static synchronized Admob getInstance() {
        if (instance == null) {
            instance = new Admob();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void initAdmod(Context context, List<String> testDeviceList) {
        this.context = context.getApplicationContext();
        Log.d(TAG, "initAdmod: no ad network to start");
    }

    public void setOpenActivityAfterShowInterAds(boolean openActivityAfterShowInterAds) {
        this.openActivityAfterShowInterAds = openActivityAfterShowInterAds;
    }

    public void setTimeInterval(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void setTimeLimitInter() {
        timeLimitInterUntil = System.currentTimeMillis() + timeLimitAds;
    }

    public void loadInterAdsFloor(Context context, List<String> listIds, InterCallback callback) {
        Log.d(TAG, "loadInterAdsFloor " + listIds + ": no ad");
        callback.onAdFailedToLoad(new AdError(ERROR_CODE_NO_FILL, "No ad to show.", "com.google.android.gms.ads"));
    }

    /** No interstitial is ever loaded, so there is nothing to show: the flow goes on at once. */
    public void showInterAds(Context context, InterstitialAd interstitialAd, InterCallback callback) {
        Log.d(TAG, "showInterAds: no ad, next action");
        callback.onNextAction();
    }

    public void loadNativeAd(Context context, List<String> listIds, NativeCallback callback) {
        Log.d(TAG, "loadNativeAd " + listIds + ": no ad");
        callback.onAdFailedToLoad();
    }

    /** Only a loaded ad could be bound; none ever loads, so the view stays as inflated. */
    public void pushAdsToViewCustom(NativeAd nativeAd, NativeAdView adView) {
        Log.d(TAG, "pushAdsToViewCustom: no ad content to bind");
    }

    /** The banner slot stays empty: no banner ever loads. */
    public void loadCollapsibleBannerFloor(Activity activity, List<String> listIds, String gravity) {
        Log.d(TAG, "loadCollapsibleBannerFloor " + listIds + ": no ad");
    }

    /** No rewarded ad loads, so rewardedAd stays null. */
    public void initRewardAds(Context context, String id) {
        Log.d(TAG, "initRewardAds " + id + ": no ad");
    }

    /** No rewarded ad is loaded, so the show fails and no reward is earned. */
    public void showRewardAds(Activity activity, RewardCallback callback) {
        Log.d(TAG, "showRewardAds: no ad");
        callback.onAdFailedToShow(ERROR_CODE_NO_FILL);
    }

    public void trackRevenue(AdapterResponseInfo adapterResponseInfo, AdValue adValue) {
        Log.d(TAG, "trackRevenue: " + adValue.getValueMicros() + " micros");
    }
}
