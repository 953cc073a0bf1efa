/*
 * Relays click and dismissal of a full-screen ad from the Google Mobile Ads SDK to the
 * val$listener of the wrapped inter object, as onAdClicked and onAdClosed; other full-screen
 * events keep the base class defaults.
 */
package app.ads.adxlistener;

import com.welvora.admobMeditationSdk.adx.inter$Callback;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdxInterCallbackForwarder extends FullScreenContentCallback {
    public final inter$Callback inter;

    public AdxInterCallbackForwarder(inter$Callback inter) {
        this.inter = inter;
    }

    @Override
    public void onAdClicked() {
        // If val$listener is null, the event is dropped and nothing else happens.
        if (inter.val$listener != null){
            inter.val$listener.onAdClicked();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (inter.val$listener != null){
            inter.val$listener.onAdClosed();
        }
    }
}
