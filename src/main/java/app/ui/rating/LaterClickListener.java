/*
 * Forwards a tap on the rating dialog's later button to onLaterClicked; the dialog's callback must
 * be set before the tap.
 */
package app.ui.rating;

import android.view.View;

public class LaterClickListener implements View.OnClickListener {
    public final RatingDialog dialog;

    public LaterClickListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.callback.onLaterClicked();
    }
}
