/*
 * Starts reward-ad setup and interstitial loading through the Admob helper, but only when the
 * remote flag is on, ad consent was given and a Wi-Fi or mobile network reports connected. Both
 * methods repeat the same gate. The interstitial path keeps a loaded ad in the shared
 * interstitialAd field, which InterAdCloseCallback clears on its next action.
 */
package app.ads.reward

import android.content.Context
import android.net.ConnectivityManager
import shared.util.ActivityHelper
import com.welvora.ads.callback.InterCallback
import com.welvora.ads.util.Admob
import com.welvora.ads.util.AdsConsentManager
import com.google.android.gms.ads.interstitial.InterstitialAd

object InterAdLoader {
    /**
     * Holds the latest loaded interstitial. It is null until a load succeeds and null again after
     * InterAdCloseCallback's next action.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null

    @JvmStatic
    fun initRewardAdsIfOnline(context: Context, id: String, remote: String) {

        // When the remote key is off or consent is missing, nothing runs, not even the network
        // check.
        if (ActivityHelper.isRemoteEnabled(context, remote) && AdsConsentManager.getConsentResult(context)) {

            // Online when a Wi-Fi or mobile network is connected
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var wifiConnected = false
            var mobileConnected = false
            // Scans every reported network. A connected WIFI or MOBILE entry counts, with case
            // ignored, so a connected ETHERNET entry on its own leaves both flags false.
            for (info in connectivityManager.allNetworkInfo) {
                if (info.typeName.equals("WIFI", ignoreCase = true) && info.isConnected) {
                    wifiConnected = true
                }
                if (info.typeName.equals("MOBILE", ignoreCase = true) && info.isConnected) {
                    mobileConnected = true
                }
            }
            // When offline, the call is skipped silently and no caller is told.
            if (wifiConnected || mobileConnected) {
                Admob.getInstance().initRewardAds(context, id)
            }
        }
    }


    @JvmStatic
    fun loadInterAdsFloorIfOnline(context: Context, ids: List<String>, remote: String) {

        if (ActivityHelper.isRemoteEnabled(context, remote) && AdsConsentManager.getConsentResult(context)) {

            // Online when a Wi-Fi or mobile network is connected
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var wifiConnected = false
            var mobileConnected = false
            for (info in connectivityManager.allNetworkInfo) {
                if (info.typeName.equals("WIFI", ignoreCase = true) && info.isConnected) {
                    wifiConnected = true
                }
                if (info.typeName.equals("MOBILE", ignoreCase = true) && info.isConnected) {
                    mobileConnected = true
                }
            }

            if (wifiConnected || mobileConnected) {
                // This callback writes interstitialAd only on success, so a failed load leaves any
                // earlier ad in place.
                Admob.getInstance().loadInterAdsFloor(context, ids, object : InterCallback() {
                    override fun onAdLoadSuccess(interAd: InterstitialAd) {
                        super.onAdLoadSuccess(interAd)
                        interstitialAd = interAd
                    }
                })
            }
        }
    }
}
