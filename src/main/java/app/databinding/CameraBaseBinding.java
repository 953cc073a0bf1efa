/*
 * Abstract holder for the camera screen's views, filled once by its subclass after the layout is
 * inflated. The subclass looks up every view, casts it and passes it to this constructor, which
 * assigns the final fields. Callers then reach the camera preview, the overlay image, the seek
 * bar, two text views and the control images through those fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.otaliastudios.cameraview.CameraView;

public abstract class CameraBaseBinding extends ViewDataBinding {

    /**
     * editRoundButton holds relEditRound and flashButton holds relFlash.
     */
    public CameraBaseBinding(Object bindingComponent, View root, int localFieldCount, SeekBar alphaSeek, LottieAnimationView animationView, ImageView backCamera, FrameLayout cameraFrame, CameraView cameraView, ImageView imgHome, ImageView objectImage, TextView opacityText, TextView opacityZero, ImageView relCamera, ImageView relEditRound, ImageView relFlash, ImageView relFlip, ImageView relGallery, ImageView relLock) {
        // localFieldCount sizes ViewDataBinding's table of observed fields; the camera subclass
        // passes 0, so nothing is observed.
        super(bindingComponent, root, localFieldCount);
        this.alphaSeek = alphaSeek;
        this.animationView = animationView;
        this.backCamera = backCamera;
        this.cameraFrame = cameraFrame;
        this.cameraView = cameraView;
        this.imgHome = imgHome;
        this.objectImage = objectImage;
        this.opacityText = opacityText;
        this.opacityZero = opacityZero;
        this.relCamera = relCamera;
        this.editRoundButton = relEditRound;
        this.flashButton = relFlash;
        this.relFlip = relFlip;
        this.relGallery = relGallery;
        this.relLock = relLock;
    }

    /**
     * These fields are assigned only in the constructor. A view missing from the inflated layout
     * arrives as null and stays null.
     */
    public final SeekBar alphaSeek;

    public final LottieAnimationView animationView;

    public final ImageView backCamera;

    public final FrameLayout cameraFrame;

    public final CameraView cameraView;

    public final ImageView imgHome;

    public final ImageView objectImage;

    public final TextView opacityText;

    public final TextView opacityZero;

    public final ImageView relCamera;

    public final ImageView editRoundButton;

    public final ImageView flashButton;

    public final ImageView relFlip;

    public final ImageView relGallery;

    public final ImageView relLock;
}
