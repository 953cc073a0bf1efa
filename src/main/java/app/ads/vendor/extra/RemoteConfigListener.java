/*
 * Completion callback for the Remote Config fetch-and-activate task started by
 * SplashConsentListener. When the task succeeds and reports true, it copies twenty-two boolean ad
 * switches into storage through ActivityHelper.saveFlag, then writes two long values and one
 * string into the "remote_fill" preferences and logs them. Control then returns to the splash
 * activity through initAds, on failure as well as success. The only state is the splash activity,
 * which is the context for every write.
 */
package app.ads.vendor.extra;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.mivemex.beltetra.ui.splash.SplashScreenActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import shared.util.ActivityHelper;

import app.core.ads.reward.RemoteConfigHelper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The raw Task type means getResult returns Object, so the result has to be cast to Boolean below.
 */
public final class RemoteConfigListener implements OnCompleteListener {

    /**
     * Context for every preference write and the target of initAds once the task completes.
     */
    public final SplashScreenActivity activity;

    public RemoteConfigListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(final Task task) {
        // The static helper receives the activity explicitly and reads no other instance state.
        RemoteConfigListener.applyRemoteConfig(this.activity, task);
    }

    /**
     * initAds is reached on every path: a failed task, a false result, or after the
     * values are saved. Without that, the splash would never move on.
     */
    private static final void applyRemoteConfig(SplashScreenActivity activity, Task task) {
        if (task.isSuccessful()) {
            // fetchAndActivate yields true only when this call activated newly fetched values; on
            // false nothing is rewritten, so flags saved on an earlier launch stay as they were.
            if (((Boolean) task.getResult()).booleanValue()) {
                SplashScreenActivity splashScreenActivity = activity;
                // Each flag is saved under the same key it has in Remote Config, and keys are
                // case-sensitive, so readers must use these exact strings, capital letters
                // included.
                ActivityHelper.saveFlag(splashScreenActivity, "open_splash", RemoteConfigHelper.getBoolean("open_splash"));
                ActivityHelper.saveFlag(splashScreenActivity, "inter_splash", RemoteConfigHelper.getBoolean("inter_splash"));
                ActivityHelper.saveFlag(splashScreenActivity, "native_language", RemoteConfigHelper.getBoolean("native_language"));
                ActivityHelper.saveFlag(splashScreenActivity, "native_intro", RemoteConfigHelper.getBoolean("native_intro"));
                ActivityHelper.saveFlag(splashScreenActivity, "inter_ar_drawing_back", RemoteConfigHelper.getBoolean("inter_ar_drawing_back"));
                ActivityHelper.saveFlag(splashScreenActivity, "inter_category", RemoteConfigHelper.getBoolean("inter_category"));
                ActivityHelper.saveFlag(splashScreenActivity, "inter_drawing_step", RemoteConfigHelper.getBoolean("inter_drawing_step"));
                ActivityHelper.saveFlag(splashScreenActivity, "rewarded", RemoteConfigHelper.getBoolean("rewarded"));
                ActivityHelper.saveFlag(splashScreenActivity, "collapse_banner_list", RemoteConfigHelper.getBoolean("collapse_banner_list"));
                ActivityHelper.saveFlag(splashScreenActivity, "inter_intro", RemoteConfigHelper.getBoolean("inter_intro"));
                ActivityHelper.saveFlag(splashScreenActivity, "collapse_banner_home", RemoteConfigHelper.getBoolean("collapse_banner_home"));
                ActivityHelper.saveFlag(splashScreenActivity, "native_permission", RemoteConfigHelper.getBoolean("native_permission"));
                ActivityHelper.saveFlag(splashScreenActivity, "native_home", RemoteConfigHelper.getBoolean("native_home"));
                ActivityHelper.saveFlag(splashScreenActivity, "inter_drawing_using_template", RemoteConfigHelper.getBoolean("inter_drawing_using_template"));
                ActivityHelper.saveFlag(splashScreenActivity, "Inter_drawing_using_gallery_photos", RemoteConfigHelper.getBoolean("Inter_drawing_using_gallery_photos"));
                ActivityHelper.saveFlag(splashScreenActivity, "appopen_resume", RemoteConfigHelper.getBoolean("appopen_resume"));
                ActivityHelper.saveFlag(splashScreenActivity, "banner_all", RemoteConfigHelper.getBoolean("banner_all"));
                ActivityHelper.saveFlag(splashScreenActivity, "native_category", RemoteConfigHelper.getBoolean("native_category"));
                ActivityHelper.saveFlag(splashScreenActivity, "native_drawing_step", RemoteConfigHelper.getBoolean("native_drawing_step"));
                ActivityHelper.saveFlag(splashScreenActivity, "inter_trace_to_sketch_tutorial", RemoteConfigHelper.getBoolean("inter_trace_to_sketch_tutorial"));
                ActivityHelper.saveFlag(splashScreenActivity, "inter_trace_to_sktech", RemoteConfigHelper.getBoolean("inter_trace_to_sktech"));
                ActivityHelper.saveFlag(splashScreenActivity, "collapse_banner", RemoteConfigHelper.getBoolean("collapse_banner"));
                // Read through RemoteConfigHelper as a long, then stored as a long, so readers
                // must use getLong on "remote_fill".
                long longValue = RemoteConfigHelper.getLong("interval_between_interstitial");
                // The numbers and the rate string go to a separate "remote_fill" file.
                SharedPreferences.Editor edit = activity.getSharedPreferences("remote_fill", Context.MODE_PRIVATE).edit();
                edit.putLong("interval_between_interstitial", longValue);
                // apply() writes to disk asynchronously, but the in-memory preferences change at
                // once. Readers started after initAds therefore already see the new
                // values.
                edit.apply();
                // Each value opens a fresh editor on the same "remote_fill" file, so the three
                // writes are applied as separate commits.
                long longValue2 = RemoteConfigHelper.getLong("interstitial_from_start");
                SharedPreferences.Editor edit2 = activity.getSharedPreferences("remote_fill", Context.MODE_PRIVATE).edit();
                edit2.putLong("interstitial_from_start", longValue2);
                edit2.apply();
                // This value is read straight from FirebaseRemoteConfig as a string and stored
                // unparsed; any conversion is up to its readers.
                String rateValue = FirebaseRemoteConfig.getInstance().getString("rate_aoa_inter_splash");
                SharedPreferences.Editor edit3 = activity.getSharedPreferences("remote_fill", Context.MODE_PRIVATE).edit();
                edit3.putString("rate_aoa_inter_splash", rateValue);
                edit3.apply();
                String tag = "TAG";
                // The log lines read the values again from Remote Config instead of reusing the
                // locals, so they show the active config, not what was written.
                Log.d(tag, "setupRemoteConfig: " + FirebaseRemoteConfig.getInstance().getString("rate_aoa_inter_splash"));
                Log.d(tag, "setupRemoteConfig: " + RemoteConfigHelper.getLong("interval_between_interstitial"));
                Log.d(tag, "setupRemoteConfig: " + RemoteConfigHelper.getLong("interstitial_from_start"));
            }
            // Reached after both a true and a false result.
            activity.initAds();
        } else {
            activity.initAds();
        }
    }
}
