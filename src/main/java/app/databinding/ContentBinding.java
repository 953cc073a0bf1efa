/*
 * Abstract data binding for a category screen. It keeps a back button, a category list, two
 * section layouts with their titles, and an ad container as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentBinding extends ViewDataBinding {

    /**
     * categoryHeader and rlToolbar are accepted but not kept. Same-typed neighbouring parameters
     * can be swapped at a call site and still compile.
     */
    public ContentBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat categoryHeader, LinearLayout cvCategory, LinearLayout cvDrawingStep, FrameLayout frAds, ImageView ivBack, RelativeLayout rlToolbar, RecyclerView rvCategory, TextView tvCategory, TextView tvDrawingStep) {
        super(bindingComponent, root, localFieldCount);
        this.cvCategory = cvCategory;
        this.cvDrawingStep = cvDrawingStep;
        // Parameter and field names differ: frAds is stored as adsContainer, ivBack as backButton
        // and rvCategory as categoryList.
        this.adsContainer = frAds;
        this.backButton = ivBack;
        this.categoryList = rvCategory;
        // tvCategory goes to categoryTitle and tvDrawingStep to stepTitle. Because both are
        // TextViews, swapping them at a call site would also swap these two fields.
        this.categoryTitle = tvCategory;
        this.stepTitle = tvDrawingStep;
    }

    public final LinearLayout cvCategory;

    public final LinearLayout cvDrawingStep;

    public final FrameLayout adsContainer;

    public final ImageView backButton;

    public final RecyclerView categoryList;

    public final TextView stepTitle;

    public final TextView categoryTitle;
}
