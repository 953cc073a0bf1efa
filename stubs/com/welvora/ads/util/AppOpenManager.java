// Stand-in for the ads SDK's AppOpenManager (app-open ads on resume and at splash): no ad ever loads.
package com.welvora.ads.util;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.welvora.ads.callback.AdCallback;

import java.util.HashSet;
import java.util.Set;

public class AppOpenManager {
    private static final String TAG = "AppOpenManager";
    private static AppOpenManager instance;

    public Application myApplication;
    public AppOpenAd splashAd;
    private String appResumeAdId;
    private boolean initialized;
    private boolean adResumeDisabledByClick;
    private final Set<Class<?>> disabledActivities = new HashSet<>();

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    /** Registers the resume-ad callbacks (AppOpenManager_LifecycleAdapter) with the process lifecycle. */
    public void init(Application application, String appOpenAdId) {
        myApplication = application;
        appResumeAdId = appOpenAdId;
        if (!initialized) {
            AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(
                    (LifecycleEventObserver) (source, event) -> adapter.callMethods(source, event, false, null));
        }
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setAppResumeAdId(String appResumeAdId) {
        this.appResumeAdId = appResumeAdId;
    }

    public void enableAppResumeWithActivity(Class<?> activityClass) {
        disabledActivities.remove(activityClass);
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
        disabledActivities.add(activityClass);
    }

    /** The next return to the app comes from the ad's own click, so it shows no resume ad. */
    public void disableAdResumeByClickAction() {
        adResumeDisabledByClick = true;
    }

    /** The app came to the foreground: a resume ad would show here, but none ever loads. */
    public void onResume() {
        if (adResumeDisabledByClick) {
            adResumeDisabledByClick = false;
            return;
        }
        Log.d(TAG, "onResume: no app open ad for " + appResumeAdId);
    }

    public void onStop() {
        Log.d(TAG, "onStop");
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }

    /** No splash app-open ad is loaded, so the flow goes on at once. */
    public void showAppOpenSplash(Context context, AdCallback callback) {
        callback.onNextAction();
    }

    public void trackRevenue(AdapterResponseInfo adapterResponseInfo, AdValue adValue) {
        Log.d(TAG, "trackRevenue: " + adValue.getValueMicros() + " micros");
    }
}
