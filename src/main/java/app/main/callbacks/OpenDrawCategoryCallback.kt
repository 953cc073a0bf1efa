/*
 * Opens the draw category screen once the interstitial is closed or skipped. It then drops the
 * used ad and asks the main screen to load a new one.
 */
package app.main.callbacks

import android.content.Intent
import com.welvora.ads.callback.InterCallback
import com.mivemex.beltetra.ui.category.DrawCategoryScreenActivity
import com.mivemex.beltetra.ui.main.MainScreenActivity

class OpenDrawCategoryCallback(private val activity: MainScreenActivity) : InterCallback() {
    override fun onAdClosedByUser() {
        super.onAdClosedByUser()
        val intent = Intent(activity, DrawCategoryScreenActivity::class.java)
        // Only the closed-by-user path adds NEW_TASK and SINGLE_TOP; the next-action path starts
        // the screen with a plain intent.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        activity.startActivity(intent)
        // The used ad is cleared before loadTemplateInterAd runs, in both paths.
        activity.interstitialAd = null
        activity.loadTemplateInterAd()
    }

    override fun onNextAction() {
        activity.startActivity(Intent(activity, DrawCategoryScreenActivity::class.java))
        activity.interstitialAd = null
        activity.loadTemplateInterAd()
    }
}
