/*
 * Concrete binding for a drawing list screen. The public constructor has
 * ViewDataBinding.mapBindings collect the root's views into a seven-slot array, and the private
 * constructor hands those views to DrawingListBinding and to its own two layout fields. A single
 * long records whether a rebind is pending: the constructor and invalidateAll set it,
 * executeBindings clears it without touching any view, and hasPendingBindings reads it, each under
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivemex.beltetra.R;

import app.drawlist.category.CategoryViewModel;

public class   DrawingListActivityBinding extends DrawingListBinding{

    /**
     * Maps view IDs to slots in the bindings array. Slots 0 and 1 have no entry here, yet the
     * constructor reads them as the root and toolbar layouts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Overwritten with 2 by the constructor before anything reads it.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public final LinearLayout toolbarLayout;

    public DrawingListActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the array size and covers slots 0 to 6, all of which the private constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Receives the views looked up once, so they can be handed to the superclass constructor.
    private DrawingListActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to superclass parameters by position: 5 is the list, 6 the ad frame, 3 the
        // back image, 2 the toolbar and 4 the title text.
        super(bindingComponent, root, 0, (RecyclerView) bindings[5], (FrameLayout) bindings[6], (ImageView) bindings[3], (RelativeLayout) bindings[2], (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarLayout = (LinearLayout) bindings[1];
        this.toolbarLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be found
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    static {
        // Each value is the array index where mapBindings places the view with that ID. For
        // example, R.id.fr_ads lands in bindings[6] and becomes adsContainer.
        sViewsWithIds.put(R.id.rl_toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_toolbar_title, 4);
        sViewsWithIds.put(R.id.drawing_list_rv, 5);
        sViewsWithIds.put(R.id.fr_ads, 6);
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
        // Id 2 is cast to CategoryViewModel, so a value of another type throws ClassCastException.
        // The value is neither stored nor marked dirty. Any other id returns false.
        if (2 == variableId) {
           CategoryViewModel viewModel = (CategoryViewModel)variable;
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
