/*
 * Click handler for the tutorial's action button, keyed on the activity's currentPage. On pages 0
 * and 1 it logs a page-specific event and moves the pager forward by one. On page 2 it logs, opens
 * MainScreenActivity when "openHome" in "MY_PRE" is true or PermissionScreenActivity otherwise,
 * and finishes the tutorial.
 */
package app.ads.vendor.util;

import android.content.Context;
import android.view.View;

import com.mivemex.beltetra.ui.main.MainScreenActivity;
import com.mivemex.beltetra.ui.permission.PermissionScreenActivity;
import com.mivemex.beltetra.ui.tutorial.TutorialScreenScreenActivity;

import shared.util.ActivityHelper;


public final class TutorialClickListener implements View.OnClickListener {
    public final TutorialScreenScreenActivity activity;

    public TutorialClickListener(TutorialScreenScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TutorialClickListener.handleClick(this.activity, view);
    }

    private static final void handleClick(TutorialScreenScreenActivity activity, View view) {
        // The activity has to keep currentPage in step with the pager; any value other than 0, 1
        // or 2 makes the click do nothing.
        int page = activity.currentPage;
        if (page != 0) {
            if (page != 1) {
                if (page == 2) {
                    ActivityHelper.logEvent(activity, "onboarding3_start_click");
                    // A missing "openHome" flag defaults to false, so the permission screen is
                    // opened.
                    if (activity.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE).getBoolean("openHome", false)) {
                        ActivityHelper.openActivity(activity, MainScreenActivity.class, null);
                    } else {
                        ActivityHelper.openActivity(activity, PermissionScreenActivity.class, null);
                    }
                    // Finishing removes the tutorial from the back stack, so Back does not return
                    // to it.
                    activity.finish();
                }
            } else {
                ActivityHelper.logEvent(activity, "onboarding2_next_click");
                activity.getBinding().viewPager.setCurrentItem(activity.currentPage + 1);
            }
        } else {
            ActivityHelper.logEvent(activity, "onboarding1_next_click");
            activity.getBinding().viewPager.setCurrentItem(activity.currentPage + 1);
        }
    }
}
