/*
 * Binds a two-view layout. mapBindings finds the root and the ad container through the id table
 * filled in the static block, and the constructor keeps both in final fields. The binding observes
 * nothing and binds no expressions, so its flag only tracks whether a scheduled pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivemex.beltetra.R;

/**
 * A native ad row of the templates list: the container its ad view goes into.
 */
public class CardBinding extends ViewDataBinding {

    /**
     * View id to array slot; it holds only R.id.ad_container at slot 1, filled before any
     * constructor runs.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public final FrameLayout adContainer;

    public CardBinding(DataBindingComponent bindingComponent, View root) {
        // The array has two slots: 0 for the root and 1 for the ad container. A view not found
        // stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Receives the views looked up once and keeps them.
    private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once the lookup is done.
        this.rootLayout.setTag(null);
        this.adContainer = (FrameLayout) bindings[1];
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 1 marks a pass pending. hasPendingBindings reports true until executeBindings sets
            // the flag to 0.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    static {
        sViewsWithIds.put(R.id.ad_container, 1);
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
        // The adapter fills the views itself; the layout declares no variable.
        return false;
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
        // No observed fields were registered, so no change is ever reported.
        return false;
    }
}
