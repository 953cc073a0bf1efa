/*
 * Concrete binding for a help screen with an ad frame. mapBindings fills ten slots; nine go to
 * SplashBinding and slot 0 becomes the root layout. The dirty flag follows a 2, 0, pending cycle:
 * it is set to 2 on construction and by invalidateAll, set to 0 by executeBindings, and any
 * non-zero value means a rebind is pending.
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

import com.appsflyer.R;

import app.help.ads.HelpAdFallbackViewModel;

public class  SplashActivityBinding extends SplashBinding{

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public  SplashActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots, numbered 0 to 9. Slot 1, the ad frame, has no key in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // Receives the views looked up once, so they can be handed to the superclass constructor.
    private SplashActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the action bar, 3 the back image, 9 the continue text, 1 the ad frame, 5 the
        // image, 4 the label, 6 the bottom layout, 8 the message and 7 the title. Of these, the
        // superclass keeps only 3, 9 and 1.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[9], (FrameLayout) bindings[1], (ImageView) bindings[5], (TextView) bindings[4], (LinearLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[7]);
        this.adsContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The tag key is written with the app's fully qualified R class, because the imported R is
        // the com.appsflyer one.
        root.setTag(com.mivemex.beltetra.R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    static {
        // action_bar is read from the imported com.appsflyer R class, while every other ID comes
        // from the app's R. Slot 2 is only filled if that ID matches a view in the layout.
        sViewsWithIds.put(R.id.action_bar, 2);
        sViewsWithIds.put(com.mivemex.beltetra.R.id.back_help, 3);
        sViewsWithIds.put(com.mivemex.beltetra.R.id.label_help, 4);
        sViewsWithIds.put(com.mivemex.beltetra.R.id.img, 5);
        sViewsWithIds.put(com.mivemex.beltetra.R.id.ll_bottom, 6);
        sViewsWithIds.put(com.mivemex.beltetra.R.id.text_title_helpe, 7);
        sViewsWithIds.put(com.mivemex.beltetra.R.id.text_message_helpe, 8);
        sViewsWithIds.put(com.mivemex.beltetra.R.id.btn_continue, 9);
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
           // Id 2 is cast to HelpAdFallbackViewModel and then discarded; any other id returns
           // false.
           HelpAdFallbackViewModel viewModel = (HelpAdFallbackViewModel)variable;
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
