// Stand-in for the ads SDK's AdsConsentManager (Google UMP consent): no consent form exists; the stored consent answers.
package com.welvora.ads.util;

import android.app.Activity;
import android.content.Context;

public class AdsConsentManager {
    private static final String PREFS = "ads_consent";
    private static final String KEY_CONSENT = "consent_result";
    private final Activity activity;

    public interface UMPResultListener {
        void onCheckUMPSuccess(boolean canRequestAds);
    }

    public AdsConsentManager(Activity activity) {
        this.activity = activity;
    }

    /** No form can be shown, so the listener gets the consent already stored. */
    public void requestUMP(boolean enableDebug, String testDevice, boolean resetData, UMPResultListener listener) {
        listener.onCheckUMPSuccess(getConsentResult(activity));
    }

    /** The stored consent; false while none is stored. */
    public static boolean getConsentResult(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_CONSENT, false);
    }

    /** Stores a consent answer; only tests call this (no form exists to ask the user). */
    public static void setConsentResult(Context context, boolean consent) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_CONSENT, consent).commit();
    }
}
