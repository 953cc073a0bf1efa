/*
 * Runnable that inflates the short native ad layout and puts it into the host's ad container,
 * replacing whatever the container held. It then fills the layout from AdHolder.nativeAd2 when
 * that ad is set.
 */
package app.ui.ads

import android.content.Context
import android.view.LayoutInflater
import com.welvora.ads.util.Admob
import com.mivemex.beltetra.R
import com.google.android.gms.ads.nativead.NativeAdView
import app.ads.reward.AdHolder

class ShortNativeItemTask(private val context: Context, private val owner: DrawCategoryAdapter.ShortNativeAdHost) :
    Runnable {
    override fun run() {
        val inflater = LayoutInflater.from(context)
        val adView = inflater.inflate(
            R.layout.layout_short_native_item,
            null,
        ) as NativeAdView
        owner.binding.adContainer.removeAllViews()
        owner.binding.adContainer.addView(adView)
        // When nativeAd2 is null, the inflated layout stays in the container with no ad content.
        if (AdHolder.nativeAd2 != null) {
            Admob.getInstance().pushAdsToViewCustom(AdHolder.nativeAd2!!, adView)
        }
    }
}
