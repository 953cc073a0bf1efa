/*
 * Abstract binding that keeps a drawing list, an ad frame, a back button and a title text; the
 * rlToolbar argument is accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DrawingListBinding extends ViewDataBinding {

    /**
     * Each view type appears only once among the view parameters, so passing views in the wrong
     * order fails to compile.
     */
    public DrawingListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView drawingListRv, FrameLayout frAds, ImageView ivBack, RelativeLayout rlToolbar, TextView tvToolbarTitle) {
        super(bindingComponent, root, localFieldCount);
        this.drawingList = drawingListRv;
        this.adsContainer = frAds;
        this.backButton = ivBack;
        this.titleView = tvToolbarTitle;
    }

    public final RecyclerView drawingList;

    public final FrameLayout adsContainer;

    public final ImageView backButton;

    public final TextView titleView;
}
