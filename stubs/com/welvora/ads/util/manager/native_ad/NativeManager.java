// Stand-in for the ads SDK's NativeManager: no native ad ever loads, so the slot stays empty.
package com.welvora.ads.util.manager.native_ad;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.nativead.NativeAd;
import com.welvora.ads.event.AdType;
import com.welvora.ads.event.FirebaseUtil;

public class NativeManager {
    public enum State { LOADED, FAILED }

    private final Activity activity;
    public final NativeBuilder builder;
    public State state;

    public NativeManager(Activity activity, LifecycleOwner lifecycleOwner, NativeBuilder builder) {
        this.activity = activity;
        this.builder = builder;
        loadAds();
    }

    public void setReloadAds() {
        loadAds();
    }

    private void loadAds() {
        Log.d("NativeManager", "load " + builder.listIdAd + ": no ad");
        state = State.FAILED;
    }

    public void trackPaidEvent(NativeAd nativeAd, AdValue adValue) {
        FirebaseUtil.logPaidAdImpression(activity, adValue, builder.listIdAd.isEmpty() ? null : builder.listIdAd.get(0), AdType.NATIVE);
    }
}
