package app.beltetra.review

import android.app.Activity
import android.view.View
import android.widget.Toast
import app.databinding.OnboardingBinding
import app.ui.rating.RatingDialog
import com.mivemex.beltetra.R
import com.mivemex.beltetra.ui.settings.SettingScreenActivity
import com.google.android.play.core.review.ReviewInfo
import f.z.r_2
import g.l.b.e.a.a.b
import g.l.b.e.a.a.f_2
import g.l.b.e.a.a.j_2
import kotlin.jvm.internal.Ref

class SettingsRateDialogHandler(
    private val settingsActivity: SettingScreenActivity,
    private val activity: Activity,
    private val rateDialog: RatingDialog,
    private val reviewManagerRef: Ref.ObjectRef<b>,
    private val reviewInfoRef: Ref.ObjectRef<ReviewInfo>,
    private val finishOnSubmit: Boolean
) : RatingDialog.Callback {

    override fun onRatingSubmitted(rating: Float) {
        r_2.i0(settingsActivity, "rate_submit", "rate_star", "$rating")
        
        // Falls back to the activity itself when applicationContext is null.
        val contextForManager = activity.applicationContext ?: activity
        // The manager is kept in the shared ref so SettingsReviewCompleteListener works with the
        // same instance.
        reviewManagerRef.element = f_2(j_2(contextForManager))
        reviewManagerRef.element!!.a().addOnCompleteListener(
            SettingsReviewCompleteListener(
                settingsActivity, this, reviewInfoRef, reviewManagerRef, activity, rateDialog, finishOnSubmit
            )
        )
    }

    /**
     * Completion step: records the rating, dismisses the dialog and, with finishOnSubmit, finishes
     * this activity and those below it with the same affinity.
     */
    class SettingsReviewCompleteAction(
        private val activity: Activity,
        private val rateDialog: RatingDialog,
        private val finishOnSubmit: Boolean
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
        r_2.g0(settingsActivity, "rate_not_now")
        rateDialog.dismiss()
        if (finishOnSubmit) {
            r_2.U(activity)
            activity.finishAffinity()
        }
    }

    /**
     * Unlike the main-screen handler, a low rating also hides thirdPage; the cast requires binding
     * to be an OnboardingBinding and throws ClassCastException otherwise.
     */
    override fun onLowRatingFeedback(rating: Float) {
        r_2.i0(settingsActivity, "rate_submit", "rate_star", "$rating")
        r_2.J(activity)
        rateDialog.dismiss()
        (settingsActivity.binding as OnboardingBinding).thirdPage.visibility = View.GONE
        Toast.makeText(activity, settingsActivity.getString(R.string.Thank_you), Toast.LENGTH_SHORT).show()
    }
}
