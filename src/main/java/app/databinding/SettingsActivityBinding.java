/*
 * Concrete settings-screen binding. mapBindings fills six view slots, and the private constructor
 * sends slots 1 to 5 to SettingsBinding and keeps slot 0 as the root layout. Its dirty flag is
 * reset to 1 both at construction and in invalidateAll, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivemex.beltetra.R;

public class  SettingsActivityBinding extends SettingsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public SettingsActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, numbered 0 to 5. Only slots 1 to 5 are keyed by ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views looked up once, so they can be handed to the superclass constructor.
    private SettingsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 goes to frAds, 3 to llBottom, 1 and 2 to the camera and storage switches, and 4
        // to tvContinue.
        super(bindingComponent, root, 0, (FrameLayout) bindings[5], (LinearLayout) bindings[3], (SwitchCompat) bindings[1], (SwitchCompat) bindings[2], (TextView) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts at 1 rather than 2; hasPendingBindings() reports dirty either way until
            // executeBindings() clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    static {
        // switch_camera in slot 1 and switch_storage in slot 2 are both SwitchCompat. Swapping
        // their indices here or in super() still compiles and silently swaps cameraSwitch and
        // storageSwitch.
        sViewsWithIds.put(R.id.switch_camera, 1);
        sViewsWithIds.put(R.id.switch_storage, 2);
        sViewsWithIds.put(R.id.ll_bottom, 3);
        sViewsWithIds.put(R.id.tv_continue, 4);
        sViewsWithIds.put(R.id.fr_ads, 5);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variable id and ignores the value. The other activity bindings
        // here return false for unknown ids.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
