/*
 * Tests the settings screen's rating row and language row, and the home screen's rating prompt.
 * launch builds whatever activity an intent names and idles a second; launchNext follows the
 * intent the last screen started; settings chains these from home, so each test starts on a fresh
 * settings screen. A rating given through the dialog carries over to later settings screens.
 * AdHolder.adCount is shared static state, which the last test resets afterwards.
 */
package com.mivemex.beltetra

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import app.ads.reward.AdHolder
import app.ui.rating.RatingDialog
import com.mivemex.beltetra.ui.language.LanguageScreenActivity
import com.mivemex.beltetra.ui.main.MainScreenActivity
import com.mivemex.beltetra.ui.settings.SettingScreenActivity
import com.mivemex.beltetra.ui.sketch_camera.SketchCameraScreenActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shared.util.ActivityHelper

@RunWith(DeviceTestRunner::class)
class SettingsRatingTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Advances the looper in 100 ms steps, ms / 100 of them, so idle(150) idles once and idle(0)
     * not at all.
     */
    private fun idle(ms: Int) = repeat(ms / 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(5)
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(i: Intent): Activity =
        Robolectric.buildActivity(Class.forName(i.component!!.className) as Class<Activity>, i).setup().get().also { idle(1000) }

    private fun launchNext(): Activity = launch(shadowOf(app).nextStartedActivity)

    /** Home -> its settings button -> the settings screen. */
    private fun settings(): Activity {
        launch(Intent(app, MainScreenActivity::class.java)).findViewById<View>(R.id.imgSettings).performClick()
        // Fails if the settings button opened anything other than SettingScreenActivity.
        return launchNext().also { assertTrue(it is SettingScreenActivity) }
    }

    private fun openRating(settings: Activity): Dialog {
        settings.findViewById<View>(R.id.rl_page_third).performClick()
        idle(200)
        // After a short idle, the latest dialog must be a RatingDialog that is showing.
        return ShadowDialog.getLatestDialog().also { assertTrue(it is RatingDialog && it.isShowing) }
    }

    private fun submit(dialog: Dialog, stars: Float) {
        // The stars are set directly on the RatingBar before the rate button is pressed.
        dialog.findViewById<RatingBar>(R.id.rtb).rating = stars
        dialog.findViewById<View>(R.id.btnRate).performClick()
    }

    @Test
    fun aLowRatingThanksAndHidesTheRateRowForGood() {
        val settings = settings()
        val dialog = openRating(settings)
        // Zero stars only asks for feedback and leaves the dialog open.
        submit(dialog, 0f)
        assertEquals(app.getString(R.string.Please_feedback), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        // Two stars thank the user, close the dialog and hide the rate row.
        submit(dialog, 2f)
        assertEquals(app.getString(R.string.Thank_you), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
        assertEquals(View.GONE, settings.findViewById<View>(R.id.rl_page_third).visibility)
        // A second settings screen hides the row too, so the outcome is stored beyond the first
        // screen.
        assertEquals(View.GONE, settings().findViewById<View>(R.id.rl_page_third).visibility)
    }

    @Test
    fun aHighRatingAsksPlayForAReviewAndClosesWhenThatFails() {
        val dialog = openRating(settings())
        submit(dialog, 5f)
        // Polls for up to 50 rounds of 100 ms while the dialog stays open, waiting for the review
        // request to fail.
        for (i in 0 until 50) if (dialog.isShowing) idle(100)
        assertFalse(dialog.isShowing)
        // A failed review must not record that the user has rated.
        assertFalse(ActivityHelper.hasRated(app))
    }

    @Test
    fun theLanguageRowOpensTheLanguageScreenInItsOwnModeAndDoneGoesHome() {
        settings().findViewById<View>(R.id.rl_page_first).performClick()
        val lang = launchNext() as LanguageScreenActivity
        assertEquals(View.VISIBLE, lang.findViewById<View>(R.id.iv_back).visibility)
        // done is called directly, with the decor view as its argument.
        lang.done(lang.window.decorView)
        assertEquals(MainScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun homeOffersTheRatingWhenTheCameraScreensHomeMakesTheSecondCount() {
        // adCount starts at 1, so the home button's increment makes it 2.
        AdHolder.adCount = 1
        try {
            launch(Intent(app, SketchCameraScreenActivity::class.java)).findViewById<View>(R.id.img_home).performClick()
            assertEquals(2, AdHolder.adCount)
            val home = launchNext()
            assertTrue(home is MainScreenActivity)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog is RatingDialog && dialog.isShowing)
        } finally {
            // Resets the static counter so other tests start from zero.
            AdHolder.adCount = 0
        }
    }
}
