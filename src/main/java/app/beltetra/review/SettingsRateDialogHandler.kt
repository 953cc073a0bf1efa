/*
 * Handles the choices made in the settings screen's rating dialog. A submitted rating is logged, a
 * Play review manager is created into the shared ref, and a review flow is requested, with
 * ReviewCompleteListener receiving the result. A low rating marks the app rated directly, without
 * creating any review manager. Choosing later only dismisses the dialog, unless finishOnSubmit is
 * set.
 */
package app.beltetra.review

import android.app.Activity
import android.view.View
import android.widget.Toast
import app.ui.rating.RatingDialog
import com.mivemex.beltetra.R
import com.mivemex.beltetra.ui.settings.SettingScreenActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import shared.util.ActivityHelper
import kotlin.jvm.internal.Ref

class SettingsRateDialogHandler(
    private val settingsActivity: SettingScreenActivity,
    private val activity: Activity,
    private val rateDialog: RatingDialog,
    private val reviewManagerRef: Ref.ObjectRef<ReviewManager>,
    private val reviewInfoRef: Ref.ObjectRef<ReviewInfo>,
    private val finishOnSubmit: Boolean
) : RatingDialog.Callback {

    override fun onRatingSubmitted(rating: Float) {
        // The float rating is logged in its string form, so four stars is sent as "4.0".
        ActivityHelper.logEventWithParam(settingsActivity, "rate_submit", "rate_star", "$rating")
        
        // Uses the application context when there is one and falls back to the activity itself
        // when it is null.
        val contextForManager = activity.applicationContext ?: activity
        // The manager is kept in the shared ref so ReviewCompleteListener works with the
        // same instance.
        reviewManagerRef.element = ReviewManagerFactory.create(contextForManager)
        // The `!!` cannot fail, because the element was assigned on the line above. The listener
        // gets this handler, both shared refs, the dialog and finishOnSubmit.
        reviewManagerRef.element!!.requestReviewFlow().addOnCompleteListener(
            ReviewCompleteListener(
                settingsActivity, this, reviewInfoRef, reviewManagerRef, activity, rateDialog, finishOnSubmit
            )
        )
    }

    /**
     * Final step after a review: marks the app rated, closes the dialog and, with finishOnSubmit
     * set, finishes every activity in the task's affinity. The Void? result is ignored.
     */
    class SettingsReviewCompleteAction(
        private val activity: Activity,
        private val rateDialog: RatingDialog,
        private val finishOnSubmit: Boolean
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
        ActivityHelper.logEvent(settingsActivity, "rate_not_now")
        rateDialog.dismiss()
        if (finishOnSubmit) {
            ActivityHelper.rateLater(activity)
            activity.finishAffinity()
        }
    }

    /**
     * Unlike the main-screen handler, a low rating also hides thirdPage.
     */
    override fun onLowRatingFeedback(rating: Float) {
        ActivityHelper.logEventWithParam(settingsActivity, "rate_submit", "rate_star", "$rating")
        // This path marks the app rated directly; no review manager is created and no review flow
        // is requested.
        ActivityHelper.setRated(activity)
        rateDialog.dismiss()
        settingsActivity.binding.thirdPage.visibility = View.GONE
        // The thank-you toast appears after the dialog and the thirdPage view have been hidden.
        Toast.makeText(activity, settingsActivity.getString(R.string.Thank_you), Toast.LENGTH_SHORT).show()
    }
}
