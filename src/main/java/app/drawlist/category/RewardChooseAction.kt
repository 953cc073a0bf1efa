package app.drawlist.category

import app.data.model.DrawCategory
import com.mivemex.beltetra.ui.draw_list.DrawListScreenActivity
import f.z.r_2

class RewardChooseAction(
    val activity: DrawListScreenActivity,
    val item: DrawCategory,
    val i: Int
) : () -> Unit {

    override fun invoke() {
        r_2.h0(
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
