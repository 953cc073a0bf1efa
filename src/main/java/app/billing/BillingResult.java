package app.billing;

import com.google.android.gms.internal.play_billing.zzb;

/**
 * A billing result in the form of a response code plus a debug message.
 */
public final class BillingResult {

    /** The response code. */
    public int responseCode;

    /** The debug message. */
    public String debugMessage;

    @Override
    public String toString() {
        // zzb.zzh formats the response code. A null debugMessage prints as "null".
        return "Response Code: "+zzb.zzh(this.responseCode)+", Debug Message: "+this.debugMessage;
    }
}
