/*
 * Drives the first run as a user would: splash, language choice, three tutorial pages, the
 * permission screen and home. It then starts the app again to check that the saved language is
 * kept and that the permission screen is skipped. Helpers pop each started intent, launch it as a
 * real activity and advance the main looper clock so timed steps complete. Two more tests check
 * the default choice for a system language the list doesn't offer and the home screen's reaction
 * to a denied permission.
 */
package com.mivemex.beltetra

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.language.adapter.LanguageAdapter
import com.mivemex.beltetra.ui.main.MainScreenActivity
import com.mivemex.beltetra.ui.permission.PermissionScreenActivity
import com.mivemex.beltetra.ui.tutorial.TutorialScreenScreenActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(DeviceTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FirstRunTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is the same private preferences file that ActivityHelper uses; mode 0 is MODE_PRIVATE.
     */
    private val prefs = app.getSharedPreferences("MY_PRE", 0)

    /**
     * Moves the clock in 100 ms steps with a 5 ms real pause each. idle(1000) is 10 steps, while
     * idle(250) is only 2 because the division drops the remainder.
     */
    private fun idle(ms: Int) = repeat(ms / 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(5)
    }

    /**
     * Pops one intent that the app started, or gives null when none is left.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity

    /**
     * Builds the intent's component class, runs it through setup to resumed, then idles for 1 s. A
     * null component fails at the !!.
     */
    @Suppress("UNCHECKED_CAST")
    private fun launch(i: Intent): Activity =
        Robolectric.buildActivity(Class.forName(i.component!!.className) as Class<Activity>, i).setup().get().also { idle(1000) }

    private fun splashToLanguage(): Activity {
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        idle(2000)
        return launch(next())
    }

    /**
     * Returns the adapter's own list, so later taps show up through a reference read earlier.
     */
    private fun languages(lang: Activity) = (lang.findViewById<RecyclerView>(R.id.rcl_language).adapter as LanguageAdapter).items

    private fun clickDone(lang: Activity) {
        val found = ArrayList<View>()
        lang.window.decorView.findViewsWithText(found, app.getString(R.string.done), View.FIND_VIEWS_WITH_TEXT)
        // single fails unless exactly one Button carries the done text.
        found.single { it is Button }.performClick()
    }

    /** Clicks the tutorial's button on each page; returns the button texts seen. */
    private fun walkTutorial(): List<String> {
        val tutorial = launch(next())
        assertTrue(tutorial is TutorialScreenScreenActivity)
        val button = tutorial.findViewById<TextView>(R.id.next_text)
        // Each text is read before its click, so the list holds each page's label in order.
        return (1..3).map { button.text.toString().also { button.performClick(); idle(1000) } }
    }

    @Test
    fun firstRunReachesHomeThroughEveryScreenAndSecondRunSkipsThePermissions() {
        var lang = splashToLanguage()
        assertEquals(View.GONE, lang.findViewById<View>(R.id.iv_back).visibility)
        var items = languages(lang)
        assertEquals(7, items.size)
        assertEquals(listOf("English"), items.filter { it.selected }.map { it.name })
        // The row at position 2 becomes the only selected one, and the next line expects it to be
        // Spanish.
        lang.findViewById<RecyclerView>(R.id.rcl_language).findViewHolderForAdapterPosition(2)!!
            .itemView.findViewById<View>(R.id.relay_english).performClick()
        assertEquals(listOf("Spanish"), items.filter { it.selected }.map { it.name })
        clickDone(lang)
        assertEquals(listOf("Next", "Next", "Get Start"), walkTutorial())

        val perm = launch(next())
        assertTrue(perm is PermissionScreenActivity)
        val camera = perm.findViewById<SwitchCompat>(R.id.switch_camera)
        assertFalse(camera.isChecked)
        assertFalse(perm.findViewById<SwitchCompat>(R.id.switch_storage).isChecked)
        camera.performClick()
        // Clicking the camera switch must have raised the system request with code 1112, for
        // CAMERA alone.
        val asked = shadowOf(perm).lastRequestedPermission
        assertEquals(1112, asked.requestCode)
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        camera.isChecked = false // the request dialog's answer decides the switch
        // The grant is also recorded in the shadow, so checkSelfPermission agrees with the
        // delivered result.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        perm.onRequestPermissionsResult(1112, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(camera.isChecked)
        perm.findViewById<View>(R.id.tv_continue).performClick()
        assertTrue(perm.isFinishing)
        assertTrue(launch(next()) is MainScreenActivity)
        // The completed flow leaves both openHome and openLanguage set in MY_PRE.
        assertTrue(prefs.getBoolean("openHome", false))
        assertTrue(prefs.getBoolean("openLanguage", false))

        // Second run: Spanish is marked at the top, and the tutorial ends on the home screen.
        lang = splashToLanguage()
        items = languages(lang)
        assertEquals("Spanish", items[0].name)
        assertEquals(listOf("Spanish"), items.filter { it.selected }.map { it.name })
        clickDone(lang)
        walkTutorial()
        // After the tutorial the next screen is home, with no permission screen in between.
        assertEquals(MainScreenActivity::class.java.name, next().component!!.className)
    }

    @Test
    @Config(qualifiers = "ja")
    fun anUnofferedSystemLanguageMarksEnglish() {
        val items = languages(splashToLanguage())
        assertEquals(listOf("English"), items.filter { it.selected }.map { it.name })
    }

    @Test
    fun aDeniedPermissionOnHomeShowsTheToastAndTheSettingsDialog() {
        val home = launch(Intent(app, MainScreenActivity::class.java)) as MainScreenActivity
        val asked = shadowOf(home).lastRequestedPermission
        // Home asks for permissions as soon as it starts, under 1111.
        assertEquals(1111, asked.requestCode)
        // One denial among three answers is enough for both the toast and the dialog.
        home.onRequestPermissionsResult(1111, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED))
        idle(200)
        assertEquals(app.getString(R.string.Permission_is_denied), ShadowToast.getTextOfLatestToast())
        val dialog = home.permissionDialog!!
        assertTrue(dialog.isShowing)
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idle(200)
        val settings = next()
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals("package:" + app.packageName, settings.data.toString())
    }
}
