/*
 * Checks the screens' shared structure rather than their features. Every activity under the ui
 * package must open with the data-binding class listed in mappedBinding, its root must be the
 * content view, and its view model must be of the declared class and hold the application's own
 * data manager. Two further tests follow the splash screen to the language screen when consent is
 * given and no ad loads. They also check that each bottom block sits below its screen's content,
 * near the bottom edge.
 */
package com.mivemex.beltetra

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseActivity
import com.mivemex.beltetra.ui.help.HelpScreenActivity
import com.mivemex.beltetra.ui.language.LanguageScreenActivity
import com.mivemex.beltetra.ui.permission.PermissionScreenActivity
import com.mivemex.beltetra.ui.sketch_camera.SketchCameraScreenActivity
import com.mivemex.beltetra.ui.splash.SplashScreenActivity
import com.welvora.ads.util.AdsConsentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(DeviceTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreensTest {
    /**
     * The cast fails at once if the manifest's application is not ArSteachApplication, whose
     * dataManager the first test compares against.
     */
    private val app = RuntimeEnvironment.getApplication() as ArSteachApplication

    // The binding DataBinderMapperImpl maps each screen's layout to.
    private val mappedBinding = mapOf(
        "SplashScreenActivity" to "LoadingBinding",
        "TutorialScreenScreenActivity" to "OnboardingBinding2",
        "PermissionScreenActivity" to "SettingsActivityBinding",
        "MainScreenActivity" to "HomeActivityBinding",
        "SettingScreenActivity" to "SettingsBinding2",
        "DrawCategoryScreenActivity" to "MainActivityBinding",
        "DrawListScreenActivity" to "DrawingListActivityBinding",
        "HelpScreenActivity" to "SplashActivityBinding",
        "SketchCameraScreenActivity" to "CameraBinding",
    )

    private fun idleUntil(seconds: Int, done: () -> Boolean) {
        // Checks before each step and gives up silently after seconds times ten rounds of 100 ms,
        // so a timeout shows up as the caller's next assertion failing.
        for (i in 0 until seconds * 10) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun everyScreenOpensWithItsMappedBindingAndFactoryViewModel() {
        val screens = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES)
            .activities!!.map { it.name }.filter { it.startsWith(app.packageName + ".ui.") }
        // One more screen than the map, because the language screen has no binding; a new ui
        // screen without a map entry fails here with the list printed.
        assertEquals(screens.toString(), mappedBinding.size + 1, screens.size)
        val photo = File(app.cacheDir, "photo.png") // the camera screen's image_path
        // A real 40x40 PNG is written so the camera screen's image_path points at a readable
        // image; the same extra is passed to every screen.
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        for (name in screens) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(name) as Class<out Activity>
            val intent = Intent(app, cls).putExtra("image_path", photo.path)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            // Two simulated seconds let each screen finish its posted start-up work before the
            // checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            if (activity !is BaseActivity<*, *>) {
                assertSame(LanguageScreenActivity::class.java, cls) // the one screen without data binding
                continue
            }
            assertEquals(name, mappedBinding[cls.simpleName], activity.binding.javaClass.simpleName)
            // The binding's root must be the first child of android.R.id.content, so the bound
            // layout is the one actually displayed.
            assertSame(name, activity.binding.root, activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
            assertTrue(name, activity.getViewModelClass().isInstance(activity.viewModel))
            // assertSame: the view model must hold the very dataManager instance the application
            // holds.
            assertSame(name, app.dataManager, activity.viewModel.dataManager)
        }
    }

    @Test
    fun splashWithConsentGoesOnToLanguageWhenNoAdLoads() {
        // Consent is recorded as given before the splash starts.
        AdsConsentManager.setConsentResult(app, true)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup().get()
        var next: Intent? = null
        // Polls for up to five seconds; nextStartedActivity consumes the intent, so the non-null
        // value is kept in next.
        idleUntil(5) { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(LanguageScreenActivity::class.java.name, next?.component?.className)
        // The language screen must receive the extra screen set to SplashActivity.
        assertEquals("SplashActivity", next!!.getStringExtra("screen"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun bottomBlocksStayAtTheBottomBelowTheirScreenWhenTheAdSlotIsHidden() {
        // screen, the bottom block's first and last view, the view that must stay above it
        for ((cls, ids) in listOf(
            PermissionScreenActivity::class.java to listOf(R.id.ll_bottom, R.id.ll_bottom, R.id.switch_storage),
            HelpScreenActivity::class.java to listOf(R.id.ll_bottom, R.id.ll_bottom, R.id.img),
            SketchCameraScreenActivity::class.java to listOf(R.id.alpha_seek, R.id.rel_camera, R.id.rel_lock),
        )) {
            val activity = Robolectric.buildActivity(cls, Intent(app, cls)).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Each id is resolved to its global visible rectangle, in window coordinates.
            val (first, last, above) = ids.map { id -> Rect().also { activity.findViewById<View>(id).getGlobalVisibleRect(it) } }
            val screen = activity.findViewById<View>(android.R.id.content).height
            // The view above must be visible with some height and end no lower than the block's
            // top.
            assertTrue(cls.simpleName, above.height() > 0 && above.bottom <= first.top)
            // The block's last view must end in the bottom tenth: with a content height of 1280 px
            // it must reach below 1152.
            assertTrue(cls.simpleName, last.bottom > screen * 9 / 10)
        }
    }
}
