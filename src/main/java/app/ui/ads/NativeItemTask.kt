/*
 * Runnable that inflates the full native ad layout and puts it into the host's ad container,
 * replacing whatever the container held. It then fills the layout from AdHolder.nativeAd1 when
 * that ad is set.
 */
package app.ui.ads

import android.content.Context
import android.view.LayoutInflater
import com.welvora.ads.util.Admob
import com.mivemex.beltetra.R
import com.google.android.gms.ads.nativead.NativeAdView
import app.ads.reward.AdHolder

class NativeItemTask(private val context: Context, private val owner: DrawCategoryAdapter.NativeAdHost) : Runnable {
    override fun run() {
        val inflater = LayoutInflater.from(context)
        val adView = inflater.inflate(
            R.layout.layout_native_item,
            null,
        ) as NativeAdView
        // Clearing first keeps repeated runs from stacking ad views in the container.
        owner.binding.adContainer.removeAllViews()
        owner.binding.adContainer.addView(adView)
        if (AdHolder.nativeAd1 != null) {
            Admob.getInstance().pushAdsToViewCustom(AdHolder.nativeAd1!!, adView)
        }
    }
}
