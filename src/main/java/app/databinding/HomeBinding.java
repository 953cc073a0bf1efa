/*
 * Abstract binding for the home screen. It keeps two ad frames, a settings image and two clickable
 * layouts as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HomeBinding extends ViewDataBinding {
    public final FrameLayout topAdsContainer;

    public final FrameLayout bottomAdsContainer;

    public final ImageView settingsButton;

    public final LinearLayout createButton;

    public final LinearLayout galleryButton;

    /**
     * imgTop and txtTitle are accepted but not kept.
     */
    public HomeBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout topAdLayout, FrameLayout frAdsCollapseBanner, ImageView ivSettings, ImageView imgTop, LinearLayout llCreateDrawing, LinearLayout llGallery, TextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
        // topAdLayout becomes topAdsContainer and frAdsCollapseBanner becomes bottomAdsContainer.
        // Both are FrameLayouts, so swapping them at a call site still compiles.
        this.topAdsContainer = topAdLayout;
        this.bottomAdsContainer = frAdsCollapseBanner;
        this.settingsButton = ivSettings;
        this.createButton = llCreateDrawing;
        this.galleryButton = llGallery;
    }


}
