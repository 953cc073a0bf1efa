/*
 * Binds a three-view layout whose image views DrawAdapter fills directly: ivImage gets the Glide
 * load and ivVip gets its visibility. mapBindings fills slot 0 with the root and slots 1 and 2
 * from the id table. No expressions are bound, so the dirty flag only records whether a scheduled
 * pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivemex.beltetra.R;

/**
 * One drawing of a category's list: its image and the VIP mark shown on VIP drawings.
 */
public class ImageItemBinding extends ViewDataBinding {

    /**
     * View id to array slot: R.id.iv_image is 1 and R.id.iv_vip is 2. It is filled at class
     * initialization.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public final ImageView ivImage;

    public final ImageView ivVip;

    public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots cover the root and both ids; a view absent from the layout stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Receives the views looked up once and keeps them.
    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once the lookup is done.
        this.rootLayout.setTag(null);
        this.ivImage = (ImageView) bindings[1];
        this.ivVip = (ImageView) bindings[2];
        // Stored under R.id.dataBinding so DataBindingUtil.getBinding(root) returns this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 1 marks a pass pending; executeBindings resets it to 0. The lock keeps the long
            // whole for readers on other threads.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    static {
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.iv_vip, 2);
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

    /**
     * Sets the same flag as construction, so hasPendingBindings turns true again until the next
     * pass.
     */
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
