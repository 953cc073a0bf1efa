/*
 * Binds a layout whose only looked-up view is its root. The constructor keeps the root and marks a
 * pass pending, and executeBindings just clears the mark. setVariable accepts a single variable
 * id, and the instance lock guards the flag.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivemex.beltetra.R;

import app.ads.vendor.extra.ExtraAdsHelper;

public class LoadingBinding extends LoadingBaseBinding {

    /**
     * Starts with every bit set; the constructor replaces it with 2, and zero means nothing is
     * pending.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public LoadingBinding(DataBindingComponent bindingComponent, View root) {
        // Count 1 covers the root at index 0; no id map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // Receives the views looked up once, so they can be handed to the superclass constructor.
    private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once the lookup is done.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Taking the lock keeps this long write whole for threads calling hasPendingBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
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
        boolean variableSet = true;
        // Only id 2 is accepted. The view model is cast but not stored.
        if (2 == variableId) {
            // For id 2 the value must be an ExtraAdsHelper or null, or the cast throws.
            ExtraAdsHelper viewModel = (ExtraAdsHelper) variable;
        }
        else {
            variableSet = false;
        }
        // A false result tells the caller this layout has no variable with that id.
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
