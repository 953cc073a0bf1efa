/*
 * This is the final step of the VIP path, reached directly from RewardAdGate or through
 * RewardAdCallback. It logs templates_reward_choose with the category id and the one-based
 * position, then opens the item's image for drawing.
 */
package app.drawlist.category

import app.data.model.DrawCategory
import com.mivemex.beltetra.ui.draw_list.DrawListScreenActivity
import shared.util.ActivityHelper

class RewardChooseAction(
    val activity: DrawListScreenActivity,
    val item: DrawCategory,
    val i: Int
) : () -> Unit {

    override fun invoke() {
        ActivityHelper.logEvent(
            activity, logEventAction,
            mapOf(
                Pair("category_item", item.categoryId),
                Pair("item_id", (i + 1).toString())
            )
        )

        DrawListScreenActivity.openDraw(activity, item.imagePath)
    }
}

val logEventAction = "templates_reward_choose"
