/*
 * Handles the check toggle for the photo-access permission on the permission screen. The
 * permission depends on the Android version: READ_MEDIA_IMAGES from Android 13 (TIRAMISU) up, and
 * READ_EXTERNAL_STORAGE below it. For either one, checking the box logs a click event. It then
 * opens the app's settings page when the rationale check returns true, or else requests the
 * permission at runtime with code 1111.
 */
package app.beltetra.permission;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.CompoundButton;

import com.welvora.ads.util.AppOpenManager;
import com.welvora.ads.util.manager.native_ad.NativeManager;
import com.mivemex.beltetra.ui.permission.PermissionScreenActivity;

import shared.util.ActivityHelper;

public final class MediaPermissionListener implements CompoundButton.OnCheckedChangeListener {

    public final PermissionScreenActivity activity;

    public MediaPermissionListener(PermissionScreenActivity permissionScreenActivity) {
        this.activity = permissionScreenActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PermissionScreenActivity permissionScreenActivity = this.activity;
        if (isChecked) {
            ActivityHelper.logEvent(permissionScreenActivity, "permission_allow_click");
            // Android 13 split storage reads into per-media permissions, so READ_MEDIA_IMAGES
            // stands in for READ_EXTERNAL_STORAGE here. For example, on API 33 this branch runs,
            // and on API 32 the else-if chain below runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Once denied, the permission has to be granted from the app settings screen
                if (permissionScreenActivity.shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_IMAGES")) {
                    // Turns off app-resume handling for this screen before leaving for settings,
                    // and asks the native ad manager to reload only when it exists.
                    AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionScreenActivity.class);
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", permissionScreenActivity.getPackageName(), null));
                    permissionScreenActivity.startActivity(intent);
                    NativeManager nativeManager = permissionScreenActivity.nativeManager;
                    if (nativeManager != null) {
                        nativeManager.setReloadAds();
                    }
                } else {
                    permissionScreenActivity.requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, 1111);
                }
            } else if (permissionScreenActivity.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionScreenActivity.class);
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", permissionScreenActivity.getPackageName(), null));
                permissionScreenActivity.startActivity(intent);
                NativeManager nativeManager = permissionScreenActivity.nativeManager;
                if (nativeManager != null) {
                    nativeManager.setReloadAds();
                }
            } else {
                // Both version branches share request code 1111, unlike the camera's 1112.
                permissionScreenActivity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1111);
            }
        }
    }
}
