/*
 * Concrete binding for a home screen. The public constructor collects ten view slots with
 * mapBindings. The private one passes seven of them to HomeBinding and keeps the root and a bottom
 * bar. When slot 3 is present it runs AdNativeBinding.bind on it, which throws if that subtree
 * lacks any native ad view. The dirty flag is set to 2 at construction and by invalidateAll,
 * cleared by executeBindings, and read by hasPendingBindings, all under a lock on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivemex.beltetra.R;

import app.main.callbacks.RateDialogBaseHandler;

public class  HomeActivityBinding extends HomeBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public HomeActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots, numbered 0 to 9. Slots 0 to 3 have no entry in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // Receives the views looked up once, so they can be handed to the superclass constructor.
    private HomeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // imgSettings at 6 goes to ivSettings and imgTop at 5 to imgTop. Swapping these indices
        // swaps which image becomes settingsButton.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (FrameLayout) bindings[9], (ImageView) bindings[6], (ImageView) bindings[5], (LinearLayout) bindings[7], (LinearLayout) bindings[8], (TextView) bindings[4]);
        // topAdsContainer comes from slot 1, which super() has already stored; if that slot were
        // null, this call would throw NullPointerException.
        this.topAdsContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 3 may be absent. When it is present, the returned AdNativeBinding is discarded, so
        // the call serves only to check the included ad layout.
        if (bindings[3] != null) {
            AdNativeBinding.bind((View) bindings[3]);
        }
        // bottomBar is slot 2. It is final, so it must be assigned in this constructor.
        this.bottomBar = (LinearLayout) bindings[2];
        this.bottomBar.setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public final LinearLayout bottomBar;


    static {
        // R.id.fr_ads_colapse_banner maps to slot 9, which becomes bottomAdsContainer.
        // ll_create_drawing at 7 and ll_gallery at 8 become createButton and galleryButton.
        sViewsWithIds.put(R.id.txtTitle, 4);
        sViewsWithIds.put(R.id.imgTop, 5);
        sViewsWithIds.put(R.id.imgSettings, 6);
        sViewsWithIds.put(R.id.ll_create_drawing, 7);
        sViewsWithIds.put(R.id.ll_gallery, 8);
        sViewsWithIds.put(R.id.fr_ads_colapse_banner, 9);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // Id 2 is cast to RateDialogBaseHandler and then dropped; nothing is stored or marked
            // dirty.
            RateDialogBaseHandler handler = (RateDialogBaseHandler) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing it in, so any other bits are overwritten before
            // requestRebind.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
