/*
 * Handles the end of the task that fetches review info on the settings screen. Both outcomes first
 * hide the binding's thirdPage view and turn off app-resume handling for the activity's class. On
 * success, the result is stored in the shared reference and passed, with the stored ReviewManager,
 * to launch the in-app review flow; when that launch succeeds, SettingsReviewCompleteAction runs.
 * On failure, the rating dialog is dismissed and, if the flag is set, every activity in the task
 * is finished.
 */
package app.beltetra.review;

import android.app.Activity;
import android.view.View;

import com.welvora.ads.util.AppOpenManager;
import com.mivemex.beltetra.ui.settings.SettingScreenActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import app.ui.rating.RatingDialog;

import kotlin.jvm.internal.Ref;

public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {

    public final SettingScreenActivity settingsActivity;

    public final SettingsRateDialogHandler reviewFlow;

    /**
     * Shared with the caller, so the ReviewInfo written here is visible through the same reference
     * after completion.
     */
    public final Ref.ObjectRef reviewInfoHolder;

    /**
     * Must already hold a ReviewManager when onComplete runs, because it is cast without a check.
     */
    public final Ref.ObjectRef managerHolder;

    public final Activity activity;

    public final RatingDialog ratingDialog;

    public final boolean finishAfterReview;

    public ReviewCompleteListener(SettingScreenActivity settingScreenActivity, SettingsRateDialogHandler settingsRateDialogHandler, Ref.ObjectRef reviewInfoRef, Ref.ObjectRef managerRef, Activity activity, RatingDialog ratingDialog, boolean finishAfterReview) {
        this.settingsActivity = settingScreenActivity;
        this.reviewFlow = settingsRateDialogHandler;
        this.reviewInfoHolder = reviewInfoRef;
        this.managerHolder = managerRef;
        this.activity = activity;
        this.ratingDialog = ratingDialog;
        this.finishAfterReview = finishAfterReview;
    }

    @Override
    public final void onComplete(Task task) {
        Ref.ObjectRef reviewInfoRef = this.reviewInfoHolder;
        Ref.ObjectRef managerRef = this.managerHolder;
        settingsActivity.getBinding().thirdPage.setVisibility(View.GONE);
        AppOpenManager.getInstance().disableAppResumeWithActivity(activity.getClass());
        if (task.isSuccessful()) {
            reviewInfoRef.element = task.getResult();
            Object managerValue = managerRef.element;
            ReviewManager reviewManager = (ReviewManager) managerValue;
            Object reviewInfoValue = reviewInfoRef.element;
            Task launchTask = reviewManager.launchReviewFlow(activity, (ReviewInfo) reviewInfoValue);
            // The same activity, dialog and finish flag carry on to the action that runs once the
            // review flow launch succeeds.
            launchTask.addOnSuccessListener(new FunctionSuccessListener(new SettingsRateDialogHandler.SettingsReviewCompleteAction(activity, ratingDialog, finishAfterReview)));
            return;
        }
        ratingDialog.dismiss();
        if (finishAfterReview) {
            activity.finishAffinity();
        }
    }
}
