/*
 * Binds the camera screen's inflated layout. A static table gives each view id an index,
 * mapBindings fills an array by those indices, and the private constructor casts each slot into
 * the matching CameraBaseBinding field. A dirty-flag word guarded by the instance lock records
 * whether a binding pass is pending: construction and invalidateAll set it, and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mivemex.beltetra.R;
import com.otaliastudios.cameraview.CameraView;

import app.beltetra.sketch.SketchExtraCallback;

/**
 * Index 0 is the root layout; every other index is in sViewsWithIds.
 */
public class CameraBinding extends CameraBaseBinding {

    /**
     * Keys are view ids and values are slots in the bindings array. The static block below fills
     * it at class initialization, before any constructor reads it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, and the constructor replaces it with 2. Zero means no binding
     * pass is pending.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public CameraBinding(DataBindingComponent bindingComponent, View root) {
        // Count 16 covers indices 0 to 15 read from bindings below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    // Receives the views looked up once, so they can be handed to the superclass constructor.
    private CameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot must be cast to the type of the view at that id. For example, R.id.alpha_seek
        // is 12, so bindings[12] becomes the SeekBar alphaSeek, and R.id.rel_flash is 5, so
        // bindings[5] becomes flashButton. Changing an index in the static block without changing
        // it here puts the wrong view in a field or fails the cast.
        super(bindingComponent, root, 0, (SeekBar) bindings[12], (LottieAnimationView) bindings[15], (ImageView) bindings[3], (FrameLayout) bindings[14], (CameraView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[2], (TextView) bindings[13], (TextView) bindings[11], (ImageView) bindings[7], (ImageView) bindings[10], (ImageView) bindings[5], (ImageView) bindings[9], (ImageView) bindings[8], (ImageView) bindings[6]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        // Every flag read and write takes the instance lock, so a caller on another thread never
        // sees half of a long.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    static {
        sViewsWithIds.put(R.id.camera_view, 1);
        sViewsWithIds.put(R.id.object_image, 2);
        sViewsWithIds.put(R.id.back_camera, 3);
        sViewsWithIds.put(R.id.img_home, 4);
        sViewsWithIds.put(R.id.rel_flash, 5);
        sViewsWithIds.put(R.id.rel_lock, 6);
        sViewsWithIds.put(R.id.rel_camera, 7);
        sViewsWithIds.put(R.id.rel_gallery, 8);
        sViewsWithIds.put(R.id.rel_flip, 9);
        sViewsWithIds.put(R.id.rel_edit_round, 10);
        sViewsWithIds.put(R.id.opacity_zero, 11);
        sViewsWithIds.put(R.id.alpha_seek, 12);
        sViewsWithIds.put(R.id.opacity_text, 13);
        sViewsWithIds.put(R.id.camera_frame, 14);
        sViewsWithIds.put(R.id.animation_view, 15);
    }

    /**
     * The layout binds no expressions, so the pass only marks the binding clean.
     */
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
            SketchExtraCallback viewModel = (SketchExtraCallback) variable;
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
