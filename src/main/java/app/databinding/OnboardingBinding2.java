/*
 * Binds the onboarding layout. A static table gives each view id a slot, mapBindings fills an
 * array by those slots, and the private constructor casts each slot into OnboardingBaseBinding's
 * fields. A lock-guarded dirty flag marks a pending binding pass: construction and invalidateAll
 * set it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mivemex.beltetra.R;

import app.ads.vendor.util.UtilAdsHelper;

/**
 * Index 0 is the root layout; every other index is in sViewsWithIds.
 */
public class OnboardingBinding2 extends OnboardingBaseBinding {

    /**
     * View id to array slot, filled at class initialization before any constructor calls
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public OnboardingBinding2(DataBindingComponent bindingComponent, View root) {
        // Count 7 covers indices 0 to 6 read from bindings below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Receives the views looked up once, so they can be handed to the superclass constructor.
    private OnboardingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, not slot order. For example, slot 1
        // (R.id.view_pager) is passed last as the ViewPager2, and slot 4 (R.id.indicator_three) is
        // passed second. Reordering either side alone puts a view in the wrong field or fails the
        // cast.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[3], (TextView) bindings[5], (FrameLayout) bindings[6], (ViewPager2) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once the lookup is done.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 2 marks a pass pending until executeBindings sets 0; the lock keeps the long whole
            // across threads.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.indicator_one, 2);
        sViewsWithIds.put(R.id.indicator_two, 3);
        sViewsWithIds.put(R.id.indicator_three, 4);
        sViewsWithIds.put(R.id.next_text, 5);
        sViewsWithIds.put(R.id.root_frame, 6);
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
            // For id 2 the value must be a UtilAdsHelper or null, or the cast throws.
            UtilAdsHelper viewModel = (UtilAdsHelper) variable;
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
