/*
 * Concrete binding for a category screen. mapBindings gathers ten view slots from the root, and
 * the private constructor passes nine of them to ContentBinding and keeps slot 0 as the root
 * layout. Dirty state is a single long: it is set to 2 on construction and by invalidateAll,
 * cleared by executeBindings without updating any view, and read by hasPendingBindings, each under
 * a lock on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivemex.beltetra.R;

import ui.category.actions.DrawCategoryViewModel;

public class   MainActivityBinding extends ContentBinding{

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots. Slot 1, the ad frame, has no entry in sViewsWithIds; 0 is the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // Receives the views looked up once, so they can be handed to the superclass constructor.
    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to frAds and so to adsContainer, slot 9 to rvCategory, slot 6 to tvCategory
        // and slot 8 to tvDrawingStep. Swapping the two TextView slots or the two LinearLayout
        // slots, 5 and 7, would still compile.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[7], (FrameLayout) bindings[1], (ImageView) bindings[3], (RelativeLayout) bindings[2], (RecyclerView) bindings[9], (TextView) bindings[6], (TextView) bindings[8]);
        // adsContainer is the superclass field filled from slot 1; if that slot is null, this line
        // throws NullPointerException.
        this.adsContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }


    static {
        // Maps each ID to its slot. For example, R.id.rv_category maps to 9, the index passed as
        // rvCategory.
        sViewsWithIds.put(R.id.rl_toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.categoryHeader, 4);
        sViewsWithIds.put(R.id.cv_category, 5);
        sViewsWithIds.put(R.id.tv_category, 6);
        sViewsWithIds.put(R.id.cv_drawing_step, 7);
        sViewsWithIds.put(R.id.tv_drawing_step, 8);
        sViewsWithIds.put(R.id.rv_category, 9);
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
        if (2 == variableId) {
           // Id 2 accepts a DrawCategoryViewModel by cast only. The value is neither stored nor
           // marked dirty.
           DrawCategoryViewModel viewModel = (DrawCategoryViewModel)variable;
            variableSet = true;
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
