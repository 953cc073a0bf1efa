// Stand-in for ironSource's AdapterUtils (dp to pixels).
package com.ironsource.mediationsdk;

import android.content.Context;

public final class AdapterUtils {
    private AdapterUtils() {
    }

    public static int dpToPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
