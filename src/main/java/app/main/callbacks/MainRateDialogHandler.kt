package app.main.callbacks

import android.app.Activity
import android.widget.Toast
import com.mivemex.beltetra.R
import com.mivemex.beltetra.ui.main.MainScreenActivity
import com.google.android.play.core.review.ReviewInfo
import app.ui.rating.RatingDialog
import f.z.r_2
import g.l.b.e.a.a.b
import g.l.b.e.a.a.f_2
import g.l.b.e.a.a.j_2
import kotlin.jvm.internal.Ref

class MainRateDialogHandler(
    private val mainScreen: MainScreenActivity,
    private val activity: Activity,
    private val rateDialog: RatingDialog,
    private val reviewManagerRef: Ref.ObjectRef<b>,
    private val reviewInfoRef: Ref.ObjectRef<ReviewInfo>,
    private val finishOnSubmit: Boolean,
) : RatingDialog.Callback {
    override fun onRatingSubmitted(rating: Float) {
        r_2.i0(mainScreen, "rate_submit" , "rate_star" , "$rating")
        // Falls back to the activity itself when applicationContext is null.
        val context = activity.applicationContext ?: activity
        // The manager is kept in the shared ref so the completion listener works with the same
        // instance.
        reviewManagerRef.element = f_2(j_2(context))
        reviewManagerRef.element!!.a().addOnCompleteListener(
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
     * Completion step: records the rating, dismisses the dialog and, with finishOnSubmit, finishes
     * this activity and those below it with the same affinity.
     */
    class ReviewCompleteAction(
        private val activity: Activity,
        private val rateDialog: RatingDialog,
        private val finishOnSubmit: Boolean,
    ) : (Void) -> Unit {
        override fun invoke(result: Void) {
            r_2.J(activity)
            rateDialog.dismiss()
            if (finishOnSubmit) {
                activity.finishAffinity()
            }
        }
    }

    /**
     * Dismisses without a review; with finishOnSubmit, r_2.U runs before the affinity is finished.
     */
    override fun onLaterClicked() {
        r_2.g0(mainScreen, "rate_not_now")
        rateDialog.dismiss()
        if (finishOnSubmit) {
            r_2.U(activity)
            activity.finishAffinity()
        }
    }

    /**
     * Low ratings never reach the review flow: the dialog closes with a thank-you toast and the
     * activity stays open.
     */
    override fun onLowRatingFeedback(rating: Float) {
        r_2.i0(mainScreen, "rate_submit" , "rate_star" , "$rating")
        r_2.J(activity)
        rateDialog.dismiss()
        Toast.makeText(activity, mainScreen.getString(R.string.Thank_you), Toast.LENGTH_SHORT)
            .show()
    }
}
