/*
 * Handles the check toggle for the camera permission on the permission screen. Checking the box
 * logs a click event, then either opens the app's system settings page or asks for the camera
 * permission at runtime. Unchecking does nothing.
 */
package app.beltetra.permission;

import android.content.Intent;
import android.net.Uri;
import android.widget.CompoundButton;

import com.welvora.ads.util.AppOpenManager;
import com.welvora.ads.util.manager.native_ad.NativeManager;
import com.mivemex.beltetra.ui.permission.PermissionScreenActivity;

import shared.util.ActivityHelper;

public final class CameraPermissionListener implements CompoundButton.OnCheckedChangeListener {

    public final PermissionScreenActivity activity;

    public CameraPermissionListener(PermissionScreenActivity permissionScreenActivity) {
        this.activity = permissionScreenActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PermissionScreenActivity permissionScreenActivity = this.activity;
        if (isChecked) {
            ActivityHelper.logEvent(permissionScreenActivity, "permission_allow_click");
            // Once denied, the permission has to be granted from the app settings screen
            if (permissionScreenActivity.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                // When the rationale check returns true, app-resume handling for this screen is
                // turned off before the app leaves for settings. The activity's native ad manager,
                // if set, is also told to reload ads.
                AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionScreenActivity.class);
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", permissionScreenActivity.getPackageName(), null));
                permissionScreenActivity.startActivity(intent);
                NativeManager nativeManager = permissionScreenActivity.nativeManager;
                if (nativeManager != null) {
                    nativeManager.setReloadAds();
                }
            } else {
                // Request code 1112 marks the camera request, which keeps it apart from the 1111
                // used for media requests.
                permissionScreenActivity.requestPermissions(new String[]{"android.permission.CAMERA"}, 1112);
            }
        }
    }
}
