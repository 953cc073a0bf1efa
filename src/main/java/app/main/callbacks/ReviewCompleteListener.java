/*
 * Handles the result of a request for Play in-app review info: on success it stores the info and
 * launches the review flow, and on failure it dismisses the rating dialog. The info and the
 * ReviewManager are shared with the caller through Ref.ObjectRef holders, so managerRef must
 * already hold a ReviewManager when this runs. When the launched flow succeeds, a
 * ReviewCompleteAction built from the activity, dialog and finishOnSubmit flag runs through
 * ReviewSuccessListener.
 */
package app.main.callbacks;

import android.app.Activity;

import app.ui.rating.RatingDialog;

import com.welvora.ads.util.AppOpenManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final MainRateDialogHandler owner;
    /**
     * Holder that the fetched ReviewInfo is written into, shared with whoever created it.
     */
    public final Ref.ObjectRef reviewInfoRef;
    /**
     * Holder expected to contain the ReviewManager; its element is cast without a type check.
     */
    public final Ref.ObjectRef managerRef;
    public final Activity activity;
    public final RatingDialog ratingDialog;
    /**
     * When true, the failure path calls finishAffinity, and the flag is also passed to the
     * completion action.
     */
    public final boolean finishOnSubmit;

    public ReviewCompleteListener(MainRateDialogHandler owner, Ref.ObjectRef reviewInfoRef, Ref.ObjectRef managerRef, Activity activity, RatingDialog ratingDialog, boolean finishOnSubmit) {
        this.owner = owner;
        this.reviewInfoRef = reviewInfoRef;
        this.managerRef = managerRef;
        this.activity = activity;
        this.ratingDialog = ratingDialog;
        this.finishOnSubmit = finishOnSubmit;
    }

    @Override
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(reviewInfoRef, "$reviewInfo");
        Intrinsics.checkNotNullParameter(managerRef, "$manager");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(ratingDialog, "$ratingDialog");
        Intrinsics.checkNotNullParameter(task, "task");
        // Runs on both the success and failure paths, before the task result is inspected.
        AppOpenManager.getInstance().disableAppResumeWithActivity(activity.getClass());
        if (task.isSuccessful()) {
            // Stores the info in the shared holder before the flow is launched, so the caller's
            // Ref sees it as well.
            reviewInfoRef.element = task.getResult();
            Object manager = managerRef.element;
            // Fails fast if the caller never put a ReviewManager in managerRef.
            Intrinsics.checkNotNull(manager);
            ReviewManager reviewManager = (ReviewManager)manager;
            Object reviewInfo = reviewInfoRef.element;
            Intrinsics.checkNotNull(reviewInfo);
            Task reviewFlow = reviewManager.launchReviewFlow(activity, (ReviewInfo)reviewInfo);
            Intrinsics.checkNotNullExpressionValue(reviewFlow, "launchReviewFlow(...)");
            // Carries the activity, dialog and finishOnSubmit flag into the action run when the
            // review flow succeeds.
            MainRateDialogHandler.ReviewCompleteAction completeAction = new MainRateDialogHandler.ReviewCompleteAction(activity, ratingDialog, finishOnSubmit);

            // Only success is listened for, so no listener is attached here for a failed review
            // flow.
            reviewFlow.addOnSuccessListener(new ReviewSuccessListener(completeAction));


        } else {
            // Review info could not be fetched: close the dialog
            ratingDialog.dismiss();
            if (finishOnSubmit) {
                // finishAffinity finishes this activity and those below it in the same task.
                activity.finishAffinity();
            }
        }

    }

}
