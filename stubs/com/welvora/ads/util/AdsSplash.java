// Stand-in for the ads SDK's AdsSplash (the splash open/inter ad): no ad ever loads, so the splash goes on.
package com.welvora.ads.util;

import android.app.Activity;
import android.util.Log;

import com.welvora.ads.callback.AdCallback;
import com.welvora.ads.callback.InterCallback;

import java.util.List;

public class AdsSplash {
    private final boolean showInter;
    private final boolean showOpen;
    private final String rate;

    private AdsSplash(boolean showInter, boolean showOpen, String rate) {
        this.showInter = showInter;
        this.showOpen = showOpen;
        this.rate = rate;
    }

    public static AdsSplash init(boolean showInter, boolean showOpen, String rate) {
        return new AdsSplash(showInter, showOpen, rate);
    }

    /** Neither ad loads: the callback of the ad that was to show moves the flow on at once. */
    public void showAdsSplashApi(Activity activity, List<String> openIds, List<String> interIds,
                                 AdCallback adCallback, InterCallback interCallback) {
        Log.d("AdsSplash", "showAdsSplashApi " + rate + ": no splash ad");
        if (showInter && !showOpen) {
            interCallback.onNextAction();
        } else {
            adCallback.onNextAction();
        }
    }

    /** Nothing is left pending by showAdsSplashApi, so there is nothing to retry. */
    public void onCheckShowSplashWhenFail(Activity activity, AdCallback adCallback, InterCallback interCallback) {
    }
}
