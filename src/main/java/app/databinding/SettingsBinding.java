/*
 * Abstract settings binding that keeps the ad frame, two switches and a continue label. llBottom
 * is accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {

    public SettingsBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frAds, LinearLayout llBottom, SwitchCompat switchCamera, SwitchCompat switchStorage, TextView tvContinue) {
        super(bindingComponent, root, localFieldCount);
        this.adsContainer = frAds;
        // switchCamera and switchStorage share a type, so only their order at the call site
        // decides which one becomes cameraSwitch.
        this.cameraSwitch = switchCamera;
        this.storageSwitch = switchStorage;
        this.continueLabel = tvContinue;
    }

    public final FrameLayout adsContainer;


    public final SwitchCompat cameraSwitch;

    public final SwitchCompat storageSwitch;

    public final TextView continueLabel;
}
