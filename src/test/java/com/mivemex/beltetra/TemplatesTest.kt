/*
 * Exercises the template screens against the test server: the category list and its drawing-steps
 * tab, the trending list with its VIP markers, and the path from a drawing through the help screen
 * to the camera with that drawing's URL. Rows are bound directly through each list's own adapter,
 * so the tests do not depend on what the RecyclerView has laid out. The network state is faked
 * with a Wi-Fi entry, so VIP items can be tried both online and offline. Each list is used only
 * after waitFor sees its adapter set.
 */
package com.mivemex.beltetra

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.model.DrawCategoryType
import com.mivemex.beltetra.ui.category.DrawCategoryScreenActivity
import com.mivemex.beltetra.ui.draw_list.DrawListScreenActivity
import com.mivemex.beltetra.ui.help.HelpScreenActivity
import com.mivemex.beltetra.ui.sketch_camera.SketchCameraScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import shared.util.ActivityHelper

@RunWith(DeviceTestRunner::class)
class TemplatesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The server root, without the api/ suffix, under which the image URLs are expected.
     */
    private val server = System.getProperty("beltetra.api.url")!!.removeSuffix("api/")

    /** Idles the main looper, with real waits for the server calls, until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // Up to 100 rounds of a 50 ms idle and a 50 ms real sleep, about five seconds of wall time
        // for the server to answer.
        for (i in 0 until 100) {
            idle(50)
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The row at the position as the list shows it, bound by the screen's own adapter. */
    private fun row(list: RecyclerView, position: Int): View {
        val adapter = list.adapter!!
        // A fresh holder is created and bound for the position, so a click on its item view
        // reaches the adapter's binding without any scrolling.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /** A device's Wi-Fi entry (Robolectric's own entries carry no type name, which the app checks). */
    private fun wifi(connected: Boolean) {
        val state = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        // The connected and available flags follow the argument; the type is TYPE_WIFI.
        val info = ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, connected)
        // The private mTypeName field is set by reflection.
        ReflectionHelpers.setField(info, "mTypeName", "WIFI")
        val networks = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Clearing first leaves the Wi-Fi entry as the only network, so no other entry can report
        // a connection.
        networks.clearAllNetworks()
        networks.setNetworkInfo(ConnectivityManager.TYPE_WIFI, info)
    }

    private fun categoryScreen(): DrawCategoryScreenActivity {
        val screen = start<DrawCategoryScreenActivity>()
        waitFor("the category list") { screen.binding.categoryList.adapter != null }
        return screen
    }

    private fun trendingList(): DrawListScreenActivity {
        val categories = categoryScreen()
        // Row 0's click must open the drawing list with CATEGORY_NAME Trending.
        row(categories.binding.categoryList, 0).performClick()
        val open = nextStarted(DrawListScreenActivity::class.java)
        assertEquals("Trending", open.getStringExtra("CATEGORY_NAME"))
        val list = start<DrawListScreenActivity>(open)
        waitFor("the drawings") { list.binding.drawingList.adapter != null }
        return list
    }

    @Test
    fun categoryTabShowsFourteenNamedCategoriesAndStepsTabTheServersDrawSteps() {
        val screen = categoryScreen()
        val list = screen.binding.categoryList
        assertEquals(14, list.adapter!!.itemCount)
        val names = (0 until 14).map { row(list, it).findViewById<TextView>(R.id.tv_name).text.toString() }
        assertEquals("Trending", names[0])
        // All fourteen names must be non-empty and distinct: a blank or duplicate name shrinks the
        // set below 14.
        assertEquals(names.toString(), 14, names.filter { it.isNotEmpty() }.toSet().size)

        screen.binding.cvDrawingStep.performClick()
        // The tab switch is detected when the first item's view type becomes the DrawStep ordinal.
        waitFor("the drawing steps") { list.adapter!!.getItemViewType(0) == DrawCategoryType.DrawStep.ordinal }
        assertEquals(4, list.adapter!!.itemCount)
        // Images load asynchronously into the real on-screen holders; the wait ensures all four
        // drawables are set before the clicks.
        waitFor("the steps' images") {
            (0 until 4).all { (list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<ImageView>(R.id.iv_image)?.drawable) != null }
        }
        val images = (0 until 4).map { position ->
            row(list, position).performClick()
            nextStarted(HelpScreenActivity::class.java).getStringExtra("image_path")
        }
        // Positions 0 to 3 expect ids 50 to 53; for example, id 51 takes the second colour, giving
        // the server root plus images/yellow/51.png.
        assertEquals((50..53).map { server + "images/" + listOf("blue", "yellow", "purple", "orange")[it - 50] + "/$it.png" }, images)
    }

    @Test
    fun trendingItemTwoOpensInstructionsThenTheCameraWithItsUrl() {
        val list = trendingList().binding.drawingList
        assertEquals(10, list.adapter!!.itemCount)
        val vip = (0 until 10).map { row(list, it).findViewById<ImageView>(R.id.iv_vip).visibility == View.VISIBLE }
        // The first six rows carry no VIP badge and the last four do.
        assertEquals(List(6) { false } + List(4) { true }, vip)

        row(list, 1).performClick()
        val help = start<HelpScreenActivity>(nextStarted(HelpScreenActivity::class.java))
        help.binding.continueButton.performClick()
        val camera = nextStarted(SketchCameraScreenActivity::class.java)
        assertEquals(server + "images/blue/2.png", camera.getStringExtra("image_path"))
        // The default of true makes the check fail if the extra is missing, so from_gallery must
        // be present and false.
        assertFalse(camera.getBooleanExtra("from_gallery", true))
    }

    @Test
    fun vipItemOnlineShowsTheRewardDialogAndWatchOpensInstructions() {
        // The rewarded flag is stored as true before the list screen starts.
        ActivityHelper.saveFlag(app, "rewarded", true)
        wifi(true)
        val list = trendingList().binding.drawingList
        // Row 6 is the first VIP row, so instead of opening a screen it must show a dialog.
        row(list, 6).performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnWatchVideo).performClick()
        idle(0)
        assertFalse(dialog.isShowing)
        val help = nextStarted(HelpScreenActivity::class.java)
        // The watch button leads to the help screen with row 6's image, green/7.png.
        assertEquals(server + "images/green/7.png", help.getStringExtra("image_path"))
    }

    @Test
    fun vipItemOfflineOnlyToastsTheNeedForInternet() {
        ActivityHelper.saveFlag(app, "rewarded", true)
        wifi(true)
        val list = trendingList().binding.drawingList
        // Wi-Fi goes down only after the list has loaded, so only the click sees the offline
        // state.
        wifi(false)
        row(list, 6).performClick()
        assertEquals(app.getString(R.string.you_need_internet_connection), ShadowToast.getTextOfLatestToast())
        // No dialog has been shown in this test, so the offline VIP click must not open the reward
        // dialog even briefly.
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
