/*
 * Runs when the dialog button is pressed. It first exempts the held activity's class from
 * app-resume handling in AppOpenManager, then builds the settings intent and starts it from that
 * same activity.
 */
package app.drawing.core.screen.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.welvora.ads.util.AppOpenManager;

/**
 * The permission dialog's button: opens this app's page in the system settings.
 */
public final class GoToSettingsListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public GoToSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Returning from settings is not treated as an app resume.
        AppOpenManager.getInstance().disableAppResumeWithActivity(activity.getClass());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package Uri names which app the details screen shows.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // Neither dialog nor which is read, so any button this is set on acts the same.
        activity.startActivity(intent);
    }
}
