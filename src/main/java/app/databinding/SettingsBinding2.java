/*
 * Binds a layout of a progress row, a page text, four page rows with their images and an ads
 * frame. A static table gives each view id a slot, mapBindings fills a 13-slot array, and the
 * private constructor casts the twelve looked-up views into its superclass's constructor. A
 * lock-guarded dirty flag records whether a binding pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivemex.beltetra.R;

import app.beltetra.review.SettingsExtraCallback;

/**
 * Index 0 is the root layout; every other index is in sViewsWithIds.
 */
public class SettingsBinding2 extends OnboardingBinding {

    /**
     * View id to array slot, filled at class initialization before any constructor calls
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public SettingsBinding2(DataBindingComponent bindingComponent, View root) {
        // Count 13 covers indices 0 to 12 read from bindings below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // Receives the views looked up once, so they can be handed to the superclass constructor.
    private SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go in the superclass's parameter order, not slot order. For example, slot 12
        // (R.id.fr_ads) goes first as a FrameLayout, and slot 3 (R.id.tv_page) goes last as a
        // TextView. The RelativeLayout and ImageView slots 4 to 11 likewise alternate with each
        // other in the argument list. Each cast must match the view at that id.
        super(bindingComponent, root, 0, (FrameLayout) bindings[12], (ImageView) bindings[5], (ImageView) bindings[11], (ImageView) bindings[7], (ImageView) bindings[9], (ImageView) bindings[2], (RelativeLayout) bindings[4], (RelativeLayout) bindings[10], (RelativeLayout) bindings[6], (RelativeLayout) bindings[8], (RelativeLayout) bindings[1], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once the lookup is done.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 2 marks a pass pending until executeBindings sets 0; the lock keeps the long whole
            // across threads.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    static {
        sViewsWithIds.put(R.id.rl_progress, 1);
        sViewsWithIds.put(R.id.iv_progress, 2);
        sViewsWithIds.put(R.id.tv_page, 3);
        sViewsWithIds.put(R.id.rl_page_first, 4);
        sViewsWithIds.put(R.id.iv_page_first, 5);
        sViewsWithIds.put(R.id.rl_page_second, 6);
        sViewsWithIds.put(R.id.iv_page_second, 7);
        sViewsWithIds.put(R.id.rl_page_third, 8);
        sViewsWithIds.put(R.id.iv_page_third, 9);
        sViewsWithIds.put(R.id.rl_page_fourth, 10);
        sViewsWithIds.put(R.id.iv_page_fourth, 11);
        sViewsWithIds.put(R.id.fr_ads, 12);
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
            // For id 2 the value must be a SettingsExtraCallback or null, or the cast throws.
            SettingsExtraCallback viewModel = (SettingsExtraCallback) variable;
        }
        else {
            variableSet = false;
        }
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
