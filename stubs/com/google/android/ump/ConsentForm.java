// Stand-in for Google UMP's ConsentForm (only its dismissal listener is named).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
