/*
 * Turns the category screen's list into a clickable adapter once category data arrives. An
 * instance is passed as a callback that takes a possibly null DrawCategoryResult; it builds a
 * click handler, wraps it with the fixed category list and that result in a DrawCategoryAdapter,
 * and installs the adapter on the activity. Each tap logs an analytics event and then opens either
 * a draw list or a help screen, which may first show an interstitial ad.
 */
package ui.category.actions

import android.content.Intent
import app.ads.reward.InterAdCloseCallback
import app.ads.reward.InterAdLoader
import app.ads.reward.NetworkChecker
import app.data.model.DrawCategory
import app.data.model.DrawCategoryType
import app.network.model.DrawCategoryResult
import app.ui.ads.DrawCategoryAdapter
import com.welvora.ads.util.Admob
import com.welvora.ads.util.AdsConsentManager
import com.mivemex.beltetra.ui.category.DrawCategoryScreenActivity
import com.mivemex.beltetra.ui.draw_list.DrawListScreenActivity
import com.mivemex.beltetra.ui.help.HelpScreenActivity
import common.util.isRemoteEnabled
import common.util.logEvent
import common.util.logEventWithParam

class CategoriesLoadedHandler(
    private val activity: DrawCategoryScreenActivity,
    private val categories: List<DrawCategory>,
) : (DrawCategoryResult?) -> Unit {

    override fun invoke(result: DrawCategoryResult?) {
        // Every tap first logs the category id under templates_category_choose, whatever the item
        // type.
        val onItemClick = { data: DrawCategory, position: Int ->
            activity.logEventWithParam(
                "templates_category_choose",
                "category",
                data.categoryId
            )

            data.let {
                // Only the two content types navigate; any other type, such as the inserted ad
                // rows, falls through to the empty branch, so a tap on it is only logged.
                when (it.type) {
                    DrawCategoryType.CategoryDraw -> {
                        // Built as a lambda so the same navigation can run directly or from the ad
                        // close callback; it needs categoryNameRes to be non-null, otherwise the
                        // !! throws when the tap is handled.
                        val openDrawList = {
                            val intent = Intent(activity, DrawListScreenActivity::class.java)
                            intent.putExtra("CATEGORY_NAME", it.categoryId)
                            intent.putExtra(
                                "SCREEN_TITLE",
                                activity.getString(it.categoryNameRes!!)
                            )
                            activity.startActivity(intent)
                        }
                        // The interstitial is tried only when the remote flag, ad consent and
                        // connectivity all hold; if any of them is false, the list opens at once
                        // with no ad.
                        if (activity.isRemoteEnabled("inter_category") && AdsConsentManager.getConsentResult(activity) && NetworkChecker.isOnline(activity)) {
                            Admob.getInstance().setOpenActivityAfterShowInterAds(false)
                            // Navigation is moved into the close callback, so the list opens only
                            // when that callback runs; the ad shown is whatever InterAdLoader
                            // currently holds.
                            Admob.getInstance().showInterAds(activity, InterAdLoader.interstitialAd, InterAdCloseCallback { openDrawList() })
                        } else {
                            openDrawList()
                        }
                    }

                    DrawCategoryType.DrawStep -> {
                        activity.logEvent("template_steps_item_choose")
                        // Step items pass only their image path to the help screen, and they log
                        // an extra event that category taps do not.
                        val openHelpScreen = {
                            val intent = Intent(activity, HelpScreenActivity::class.java)
                            intent.putExtra("image_path", it.imagePath)
                            activity.startActivity(intent)

                        }
                        // Uses the same gate as category taps but with its own remote flag, so the
                        // two ad placements can be switched separately.
                        if (activity.isRemoteEnabled("inter_drawing_step") && AdsConsentManager.getConsentResult(activity) && NetworkChecker.isOnline(activity)){
                                Admob.getInstance().setOpenActivityAfterShowInterAds(false)
                                Admob.getInstance().showInterAds(activity, InterAdLoader.interstitialAd,InterAdCloseCallback { openHelpScreen() })
                            } else {
                                openHelpScreen()
                            }
                    }

                    else -> {}
                }
            }
        }
        // The adapter is stored on the activity before it is attached, so other activity code
        // reaches the same instance; result may be null and is passed through unchanged.
        activity.adapter = DrawCategoryAdapter(
            activity,
            categories,
            result,
            onItemClick
        )
        activity.binding.categoryList.adapter = activity.adapter
    }
}
