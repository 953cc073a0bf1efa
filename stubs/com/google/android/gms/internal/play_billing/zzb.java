// Stand-in for Play Billing's internal helper zzb: response code from a result intent, its name, log lines. No purchase is ever made here.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class zzb {
    private static final int ERROR = 6;

    private zzb() {
    }

    /** The billing response code carried by a result intent; ERROR when it carries none. */
    public static int zzc(Intent intent, String tag) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey("RESPONSE_CODE")) {
            zzk(tag, "Got null intent or no response code!");
            return ERROR;
        }
        return extras.getInt("RESPONSE_CODE");
    }

    /** The name of a billing response code. */
    public static String zzh(int responseCode) {
        switch (responseCode) {
            case -3: return "SERVICE_TIMEOUT";
            case -2: return "FEATURE_NOT_SUPPORTED";
            case -1: return "SERVICE_DISCONNECTED";
            case 0: return "OK";
            case 1: return "USER_CANCELED";
            case 2: return "SERVICE_UNAVAILABLE";
            case 3: return "BILLING_UNAVAILABLE";
            case 4: return "ITEM_UNAVAILABLE";
            case 5: return "DEVELOPER_ERROR";
            case 6: return "ERROR";
            case 7: return "ITEM_ALREADY_OWNED";
            case 8: return "ITEM_NOT_OWNED";
            case 12: return "NETWORK_ERROR";
            default: return "RESPONSE_CODE_UNSPECIFIED";
        }
    }

    /** A warning log line. */
    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }
}
