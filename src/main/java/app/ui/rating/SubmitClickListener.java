/*
 * Handles a tap on submit: a zero rating shows the Please_feedback toast and stops, ratings up to
 * 3 go to onLowRatingFeedback, and higher ratings go to onRatingSubmitted.
 */
package app.ui.rating;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.mivemex.beltetra.R;

public class SubmitClickListener implements View.OnClickListener {
    public final RatingDialog dialog;

    public SubmitClickListener(RatingDialog dialog) {
        this.dialog =dialog;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog.ratingBar.getRating()==0.0f){
            Context context = this.dialog.context;
            Toast.makeText(context,context.getResources().getString(R.string.Please_feedback),Toast.LENGTH_SHORT).show();
            return;
        }
        // The bound is inclusive, so 3.0 counts as low and 3.5 as high. Both branches hide
        // secondaryIcon, and only the high branch shows ratingIcon.
        if (this.dialog.ratingBar.getRating()<=3.0){
            this.dialog.secondaryIcon.setVisibility(View.GONE);
            this.dialog.ratingIcon.setVisibility(View.GONE);
            this.dialog.callback.onLowRatingFeedback(this.dialog.ratingBar.getRating());
        }else {
            this.dialog.secondaryIcon.setVisibility(View.GONE);
            this.dialog.ratingIcon.setVisibility(View.VISIBLE);
            this.dialog.callback.onRatingSubmitted(this.dialog.ratingBar.getRating());
        }
    }
}
