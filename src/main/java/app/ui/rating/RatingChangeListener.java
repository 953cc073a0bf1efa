/*
 * Updates the rating dialog each time its star value changes: it hides the feedback field, sets
 * the Rate_Us text on the submit button and switches the rating icon to the drawable for that
 * value. The value is read back from the dialog's RatingBar and matched as text, so only whole
 * values from 1.0 to 5.0 pick a numbered drawable, and any other value falls to rating_0.
 */
package app.ui.rating;

import android.view.View;
import android.widget.RatingBar;

import com.mivemex.beltetra.R;

public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingDialog dialog;

    public RatingChangeListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

        // The rating and fromUser arguments are ignored, and the bar's current value is read
        // instead. String.valueOf on a float gives "4.0" for 4, so a rating of 3.5 gives "3.5" and
        // takes the default branch.
        String ratingText = String.valueOf(this.dialog.ratingBar.getRating());
        switch (ratingText) {
            case "1.0":
                // Each case sets the same visibility and button text; only the icon differs.
                this.dialog.feedbackInput.setVisibility(View.GONE);
                this.dialog.submitButton.setText(this.dialog.context.getResources().getString(R.string.Rate_Us));
                this.dialog.ratingIcon.setImageResource(R.drawable.rating_1);
                break;
            case "2.0":
                this.dialog.feedbackInput.setVisibility(View.GONE);
                this.dialog.submitButton.setText(this.dialog.context.getResources().getString(R.string.Rate_Us));
                this.dialog.ratingIcon.setImageResource(R.drawable.rating_2);
                break;
            case "3.0":
                this.dialog.feedbackInput.setVisibility(View.GONE);
                this.dialog.submitButton.setText(this.dialog.context.getResources().getString(R.string.Rate_Us));
                this.dialog.ratingIcon.setImageResource(R.drawable.rating_3);
                break;
            case "4.0":
                this.dialog.feedbackInput.setVisibility(View.GONE);
                this.dialog.submitButton.setText(this.dialog.context.getResources().getString(R.string.Rate_Us));
                this.dialog.ratingIcon.setImageResource(R.drawable.rating_4);
                break;
            case "5.0":
                this.dialog.feedbackInput.setVisibility(View.GONE);
                this.dialog.submitButton.setText(this.dialog.context.getResources().getString(R.string.Rate_Us));
                this.dialog.ratingIcon.setImageResource(R.drawable.rating_5);
                break;
            // Covers 0.0 and any value that is not a whole number of stars.
            default:
                this.dialog.submitButton.setText(this.dialog.context.getResources().getString(R.string.Rate_Us));
                this.dialog.feedbackInput.setVisibility(View.GONE);
                this.dialog.ratingIcon.setImageResource(R.drawable.rating_0);
                break;
        }

    }
}
