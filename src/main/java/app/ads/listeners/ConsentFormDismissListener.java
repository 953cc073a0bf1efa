/*
 * Reports the current consent outcome when a UMP consent form is dismissed. The result of
 * AdsConsentManager.getConsentResult for the stored activity is logged and then passed to
 * onCheckUMPSuccess.
 */
package app.ads.listeners;

import android.app.Activity;
import android.util.Log;

import com.welvora.ads.util.AdsConsentManager;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public ConsentFormDismissListener(Activity activity, AdsConsentManager.UMPResultListener resultListener) {
        this.activity = activity;
        this.resultListener = resultListener;
    }

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        Log.d("AdsConsentManager", "showPrivacyOption: " + AdsConsentManager.getConsentResult(this.activity));
        // The FormError argument is not inspected, so a dismissal with an error still reports
        // through onCheckUMPSuccess.
        this.resultListener.onCheckUMPSuccess(AdsConsentManager.getConsentResult(this.activity));
    }


    public final Activity activity;
    public final AdsConsentManager.UMPResultListener resultListener;
}
