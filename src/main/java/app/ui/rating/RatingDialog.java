/*
 * Builds a full-width rating dialog from the dialog_rating_app layout and wires its star bar and
 * two buttons to listeners that act on this object's public fields. Those listeners read callback
 * and context straight from this object. The constructor never sets callback, so the owner must
 * assign it before any button is tapped.
 */
package app.ui.rating;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.mivemex.beltetra.R;

public class RatingDialog extends Dialog {
    public EditText feedbackInput;
    public ImageView ratingIcon;
    public ImageView secondaryIcon;
    public RatingBar ratingBar;
    /**
     * Left null by the constructor, so the owner must assign it.
     */
    public Callback callback;
    public Context context;
    public Button submitButton;
    public Button laterButton;



    public RatingDialog(Context context) {
        super(context, R.style.CustomAlertDialog);
        this.context = context;
        setContentView(R.layout.dialog_rating_app);

        // Resize dialog
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Writes the changed width and height back so that the window applies them.
        getWindow().setAttributes(layoutParams);
        // The window shrinks above the keyboard while typing feedback.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Initialize UI elements
        ratingBar = findViewById(R.id.rtb);
        ratingIcon = findViewById(R.id.imgIcon);
        // This id comes from the ads module's R class, not the app's, so the layout must contain a
        // view with that id, or the field is null.
        secondaryIcon = findViewById(com.welvora.ads.R.id.imageView);
        feedbackInput = findViewById(R.id.editFeedback);
        submitButton = findViewById(R.id.btnRate);
        laterButton = findViewById(R.id.btnLater);

        submitButton.setOnClickListener(new SubmitClickListener(this));
        laterButton.setOnClickListener(new LaterClickListener(this));
        // The listener only reacts to changes, so the icon stays as the layout sets it until the
        // rating first changes.
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
    }


    /**
     * Implemented by the dialog's owner. SubmitClickListener calls onRatingSubmitted for ratings
     * above 3 and onLowRatingFeedback for 3 or less, and LaterClickListener calls onLaterClicked.
     */
    public interface Callback {
        void onRatingSubmitted(float rating);
        void onLaterClicked();
        void onLowRatingFeedback(float rating);
    }


}
