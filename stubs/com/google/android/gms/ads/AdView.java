// Stand-in for Google Mobile Ads' banner AdView; no ad loads here, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /** No ad was loaded into this view. */
    public ResponseInfo getResponseInfo() {
        return null;
    }

    /** No unit id was set on this view. */
    public String getAdUnitId() {
        // Always null, since this stub has no setAdUnitId; the library returns the unit id set on
        // the view.
        return null;
    }
}
