// Stand-in for Play Billing's ProxyBillingActivity: holds the receiver that a billing flow's result goes to.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivity extends Activity {
    public ResultReceiver d;
}
