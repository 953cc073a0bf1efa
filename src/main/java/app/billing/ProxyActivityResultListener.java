/*
 * Closes the billing proxy activity once the launched flow returns. A response code is derived
 * from the result Intent via zzb.zzc. That code and the Intent's extras go to the activity's
 * ResultReceiver if one is set. A message is reported through zzb.zzk when the flow did not end
 * cleanly, and the activity is finished.
 */
package app.billing;

import android.content.Intent;
import android.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.Objects;

public final class ProxyActivityResultListener implements ActivityResultCallback<ActivityResult> {
    public ProxyActivityResultListener(ProxyBillingActivity proxyBillingActivity) {
        this.activity=proxyBillingActivity;
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        ProxyBillingActivity proxyBillingActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) result;
        Objects.requireNonNull(proxyBillingActivity);
        Intent intent = activityResult.getData();
        int responseCode = zzb.zzc(intent, "ProxyBillingActivity");
        ResultReceiver resultReceiver = proxyBillingActivity.d;
        if (resultReceiver != null) {
            // A null result Intent still delivers the response code, with null extras.
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = activityResult.getResultCode();
        // -1 is Activity.RESULT_OK; the message is emitted if the result is not OK or the response
        // code is nonzero, for example resultCode 0 with responseCode 0.
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk("ProxyBillingActivity", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
        }
        // Finishing happens in every case, whether or not a receiver was set.
        proxyBillingActivity.finish();
    }

    public final ProxyBillingActivity activity;
}
