/*
 * Handles a tap on a draw-list category item, given the item and its zero-based position. Free
 * items are logged and opened at once. VIP items need a connected Wi-Fi or mobile network. They
 * then open directly when the "rewarded" remote flag is off, or otherwise show a reward dialog
 * whose watch button runs RewardAdGate. Any exception along the way is caught and printed, so a
 * failed tap does nothing visible.
 */
package app.drawlist.category

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import app.drawing.main.ads.CloseClickListener
import app.drawing.main.ads.WatchVideoClickListener
import app.data.model.DrawCategory
import com.mivemex.beltetra.R
import com.mivemex.beltetra.ui.draw_list.DrawListScreenActivity
import shared.util.ActivityHelper

class ItemClickHandler(val activity: DrawListScreenActivity) : (DrawCategory, Int) -> Unit {
    override fun invoke(item: DrawCategory, i: Int) {
        try {

            if (item.isVip) {
                val remoteEnabled = ActivityHelper.isRemoteEnabled(activity, "rewarded")

                val connectivityManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                var networks = connectivityManager.allNetworkInfo

                var isWIFI = false
                var isMOBILE = false

                // Any connected network whose type name is WIFI or MOBILE, compared
                // case-insensitively, counts as online, and all other type names are ignored.
                for (i in networks) {
                    if (i.typeName.equals("WIFI", ignoreCase = true)) if (i.isConnected)
                        isWIFI = true
                    if (i.typeName.equals("MOBILE", ignoreCase = true)) if (i.isConnected)
                        isMOBILE = true
                }

                var check = isWIFI || isMOBILE

                if (check) {

                    // With the remote flag off, a VIP item opens with no reward and no logged
                    // event.
                    if (remoteEnabled) {
                        var closedAction =
                            RewardAdGate(activity, item, i)

                        val dialog = Dialog(activity)
                        val view = LayoutInflater.from(activity)
                            .inflate(R.layout.layout_dialog_reward, null)
                        // The dialog width is 90% of the screen width, for example 1080 px gives
                        // 972.
                        val width = (activity.resources.displayMetrics.widthPixels * 0.9).toInt()
                        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                        dialog.setContentView(view)

                        // The watch button gets both the gate and the dialog, so the ad flow
                        // starts from that click rather than when the dialog is shown.
                        view.findViewById<LinearLayout>(R.id.btnWatchVideo)
                            .setOnClickListener(WatchVideoClickListener(closedAction, dialog))

                        view.findViewById<ImageView>(R.id.icClose)
                            .setOnClickListener(CloseClickListener(dialog))

                        if (dialog.window != null) {
                            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        }
                        dialog.show()
                    } else {
                        //none remote -> next
                        DrawListScreenActivity.openDraw(activity, item.imagePath)
                    }
                } else {
                    // An offline VIP tap only shows this toast, and nothing opens.
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.you_need_internet_connection),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }


            } else {
                // item_id is one-based, so position 0 is logged as "1".
                ActivityHelper.logEvent(
                    activity, "templates_category_item_choose",
                    mapOf(
                        Pair("category_item", item.categoryId),
                        Pair("item_id", (i + 1).toString())
                    )
                )

                DrawListScreenActivity.openDraw(activity, item.imagePath)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
