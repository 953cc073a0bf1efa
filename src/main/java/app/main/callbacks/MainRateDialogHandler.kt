/*
 * Handles the choices made in the main screen's rating dialog. A submitted rating is logged, then
 * a Play review manager is created into the shared ref, and its review flow request is handed to
 * ReviewCompleteListener along with the refs and dialog. A low rating is logged, marked rated and
 * thanked without any review flow. Choosing later closes the dialog and, with finishOnSubmit, also
 * defers rating and ends the task.
 */
package app.main.callbacks

import android.app.Activity
import android.widget.Toast
import com.mivemex.beltetra.R
import com.mivemex.beltetra.ui.main.MainScreenActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import app.ui.rating.RatingDialog
import shared.util.ActivityHelper
import kotlin.jvm.internal.Ref

class MainRateDialogHandler(
    private val mainScreen: MainScreenActivity,
    private val activity: Activity,
    private val rateDialog: RatingDialog,
    private val reviewManagerRef: Ref.ObjectRef<ReviewManager>,
    private val reviewInfoRef: Ref.ObjectRef<ReviewInfo>,
    private val finishOnSubmit: Boolean,
) : RatingDialog.Callback {
    override fun onRatingSubmitted(rating: Float) {
        // The rating is logged as its float string, for example "3.0".
        ActivityHelper.logEventWithParam(mainScreen, "rate_submit" , "rate_star" , "$rating")
        // Uses the application context when present and falls back to the activity if it is null.
        val context = activity.applicationContext ?: activity
        reviewManagerRef.element = ReviewManagerFactory.create(context)
        // The `!!` follows a direct assignment, so the element is non-null here. This listener is
        // built without a screen argument, only with this handler, the refs, the activity, the
        // dialog and the flag.
        reviewManagerRef.element!!.requestReviewFlow().addOnCompleteListener(
            ReviewCompleteListener(
                this,
                reviewInfoRef,
                reviewManagerRef,
                activity,
                rateDialog,
                finishOnSubmit
            )
        )
    }

    /**
     * Closing step after a review: marks the app rated, dismisses the dialog and, only when
     * finishOnSubmit is true, finishes all activities in the task's affinity. The Void? argument
     * is unused.
     */
    class ReviewCompleteAction(
        private val activity: Activity,
        private val rateDialog: RatingDialog,
        private val finishOnSubmit: Boolean,
    ) : (Void?) -> Unit {
        override fun invoke(result: Void?) {
            ActivityHelper.setRated(activity)
            rateDialog.dismiss()
            if (finishOnSubmit) {
                activity.finishAffinity()
            }
        }
    }

    /**
     * Dismisses without a review; with finishOnSubmit, rateLater runs before the affinity is finished.
     */
    override fun onLaterClicked() {
        ActivityHelper.logEvent(mainScreen, "rate_not_now")
        rateDialog.dismiss()
        if (finishOnSubmit) {
            ActivityHelper.rateLater(activity)
            activity.finishAffinity()
        }
    }

    override fun onLowRatingFeedback(rating: Float) {
        ActivityHelper.logEventWithParam(mainScreen, "rate_submit" , "rate_star" , "$rating")
        // The app is marked rated immediately on a low rating; no review manager or flow is
        // involved.
        ActivityHelper.setRated(activity)
        rateDialog.dismiss()
        Toast.makeText(activity, mainScreen.getString(R.string.Thank_you), Toast.LENGTH_SHORT)
            .show()
    }
}
