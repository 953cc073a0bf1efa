/*
 * Exercises ActivityHelper through real screens: remote flags showing or hiding a banner,
 * debounced taps, a saved language reaching the next screen, every kind of gallery Uri resolving
 * to a readable file, and a gallery photo turned upright from its EXIF orientation. Shared helpers
 * start a screen and clear the intents it started by itself, then check each later started intent
 * by class. Content checks compare file text rather than paths, because some Uris resolve to a
 * private copy instead of the original file.
 */
package com.mivemex.beltetra

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.language.adapter.LanguageAdapter
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.mivemex.beltetra.ui.category.DrawCategoryScreenActivity
import com.mivemex.beltetra.ui.help.HelpScreenActivity
import com.mivemex.beltetra.ui.language.LanguageScreenActivity
import com.mivemex.beltetra.ui.main.MainScreenActivity
import com.mivemex.beltetra.ui.sketch_camera.SketchCameraScreenActivity
import com.mivemex.beltetra.ui.splash.SplashScreenActivity
import com.welvora.ads.util.AdsConsentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver
import shared.util.ActivityHelper
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

// Screen steps shared by the tests of this package.
internal fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/**
 * Starts the screen and lets a second pass, as before a user's first tap (taps are debounced);
 * what the screen started by itself (the home's permission request) is set aside.
 */
internal inline fun <reified T : Activity> start(intent: Intent = Intent(RuntimeEnvironment.getApplication(), T::class.java)): T {
    val screen = Robolectric.buildActivity(T::class.java, intent).setup().get()
    idle(1000)
    // nextStartedActivity pops one intent per call, so the loop empties the queue and stops at
    // null.
    while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
    return screen
}

internal fun nextStarted(cls: Class<*>): Intent {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    // When nothing was started, the class name is null and this assertion fails first.
    assertEquals(cls.name, intent?.component?.className)
    return intent
}

@RunWith(DeviceTestRunner::class)
class HelpersTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun flagsSavedBySplashShowOrHideTheBanner() {
        AdsConsentManager.setConsentResult(app, true)
        start<SplashScreenActivity>()
        // Three seconds lets the splash store its remote flags, and those must leave banner_all on
        // for the first check.
        idle(3000)
        assertEquals(View.VISIBLE, start<HelpScreenActivity>().binding.adsContainer.visibility)
        // Overwriting only the stored flag hides the banner on the next start, so each newly
        // started screen reads the flag afresh.
        ActivityHelper.saveFlag(app, "banner_all", false)
        assertEquals(View.GONE, start<HelpScreenActivity>().binding.adsContainer.visibility)
    }

    @Test
    fun twoQuickTapsOnAHelperWiredButtonActOnce() {
        val home = start<MainScreenActivity>()
        home.binding.createButton.performClick()
        idle(300)
        // The second tap comes 300 ms after the first, inside the 800 ms window, and starts
        // nothing.
        home.binding.createButton.performClick()
        nextStarted(DrawCategoryScreenActivity::class.java)
        assertNull(shadowOf(app).nextStartedActivity)
        // Waiting another 1000 ms puts the next tap outside the window, so it starts the screen
        // again.
        idle(1000)
        home.binding.createButton.performClick()
        nextStarted(DrawCategoryScreenActivity::class.java)
    }

    private fun doneThenNextScreensLanguage(screen: Activity): String {
        val found = ArrayList<View>()
        screen.window.decorView.findViewsWithText(found, screen.getString(R.string.done), View.FIND_VIEWS_WITH_TEXT)
        found.single { it is Button }.performClick()
        // The locale of the next screen's resources proves that the choice was applied there and
        // not only saved.
        return start<MainScreenActivity>(nextStarted(MainScreenActivity::class.java)).resources.configuration.locales[0].language
    }

    @Test
    fun savedLanguageIsPreselectedAndAppliedToTheNextScreen() {
        val screen = start<LanguageScreenActivity>()
        // Only laid-out children are searched, so the French row must be on screen.
        val list = screen.findViewById<RecyclerView>(R.id.rcl_language)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_title).text == "French" }
            .findViewById<View>(R.id.relay_english).performClick()
        assertEquals("fr", doneThenNextScreensLanguage(screen))

        val again = start<LanguageScreenActivity>()
        val first = (again.findViewById<RecyclerView>(R.id.rcl_language).adapter as LanguageAdapter).items[0]
        // Code and selection are compared as one string, so a failure shows both.
        assertEquals("fr true", "${first.code} ${first.selected}")
        assertEquals("fr", doneThenNextScreensLanguage(again))
    }

    @Test
    fun eachKindOfGalleryUriResolvesToAReadablePath() {
        val home = start<MainScreenActivity>()
        val storage = Environment.getExternalStorageDirectory()
        // Each file holds its own path as text, so reading the resolved file shows which one was
        // reached.
        fun file(path: String) = File(path).apply { parentFile!!.mkdirs(); writeText(path) }
        // This Uri has no provider, only a registered stream whose bytes are the Uri's own text,
        // so resolving it can only produce a copy.
        fun streamed(uri: String) = Uri.parse(uri).also { shadowOf(app.contentResolver).registerInputStream(it, ByteArrayInputStream(uri.toByteArray())) }
        // A provider for the authority whose query answers with the given rows.
        fun provider(authority: String, rows: (Uri, String?, Array<String>?) -> MatrixCursor) =
            ShadowContentResolver.registerProviderInternal(authority, object : ContentProvider() {
                override fun onCreate() = true
                override fun query(uri: Uri, p: Array<String>?, s: String?, args: Array<String>?, o: String?) = rows(uri, s, args)
                override fun getType(uri: Uri) = null
                override fun insert(uri: Uri, v: ContentValues?) = null
                override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
                override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
            })
        val media = file("$storage/DCIM/media42.jpg")
        // A _data row is returned only for image 42 of the external images, selected by _id, so
        // the media document case must query exactly that.
        provider("media") { uri, s, args -> MatrixCursor(arrayOf("_data")).apply {
            if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI && s == "_id=?" && args!!.contentEquals(arrayOf("42"))) addRow(arrayOf(media.path))
        } }
        // The downloads provider: a display name for each document, and a file path for row 7 of my_downloads only.
        provider("com.android.providers.downloads.documents") { uri, _, _ ->
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment!!.substringAfterLast('/'))) }
        }
        val download7 = file("$storage/Download/sub/seven.jpg")
        // Only my_downloads/7 gets a _data row, and the numeric download document 7 must be turned
        // into that Uri.
        provider("downloads") { uri, _, _ -> MatrixCursor(arrayOf("_data")).apply {
            if (uri.toString() == "content://downloads/my_downloads/7") addRow(arrayOf(download7.path))
        } }
        // Each Uri maps to the text its resolved file must hold: the original path for files on
        // storage, and the Uri string for streamed content.
        val cases = mapOf(
            DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Pictures/a.jpg") to file("$storage/Pictures/a.jpg").path,
            DocumentsContract.buildDocumentUri("com.android.providers.downloads.documents", "raw:$storage/Download/d.jpg") to file("$storage/Download/d.jpg").path,
            DocumentsContract.buildDocumentUri("com.android.providers.downloads.documents", "raw:$storage/Download/sub/s.jpg") to file("$storage/Download/sub/s.jpg").path,
            DocumentsContract.buildDocumentUri("com.android.providers.downloads.documents", "7") to download7.path,
            DocumentsContract.buildDocumentUri("com.android.providers.media.documents", "image:42") to media.path,
            FileProvider.getUriForFile(app, app.packageName + ".provider", file("$storage/Pictures/p.jpg")) to "$storage/Pictures/p.jpg",
            streamed("content://com.whatsapp.provider.media/item/w.jpg") to "content://com.whatsapp.provider.media/item/w.jpg",
            streamed("content://com.example.files/picked/o.jpg") to "content://com.example.files/picked/o.jpg",
            Uri.fromFile(file("$storage/Pictures/f.jpg")) to "$storage/Pictures/f.jpg",
        )
        for ((uri, content) in cases) {
            // Each Uri arrives as a gallery result under 102, and home answers by starting the
            // help screen with image_path.
            shadowOf(home).callOnActivityResult(102, Activity.RESULT_OK, Intent().setData(uri))
            val path = nextStarted(HelpScreenActivity::class.java).getStringExtra("image_path")
            // The Uri is the failure message, so it names the case that broke.
            assertEquals(uri.toString(), content, File(path!!).readText())
        }
    }

    /**
     * Native graphics mode makes pixels, JPEG encoding and rotation real, so the colours can be
     * read back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun galleryPhotoIsTurnedUprightFromItsExifOrientation() {
        MlKitContext.initializeIfNeeded(app) // on a device the manifest's MlKitInitProvider does this
        // Each orientation's expected size and colours by quadrant (top-left, top-right, bottom-left, bottom-right).
        val expected = mapOf(
            ExifInterface.ORIENTATION_NORMAL to "40x20 RBGY",
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL to "40x20 BRYG",
            ExifInterface.ORIENTATION_FLIP_VERTICAL to "40x20 GYRB",
            ExifInterface.ORIENTATION_ROTATE_90 to "20x40 GRYB",
            ExifInterface.ORIENTATION_ROTATE_180 to "40x20 YGBR",
            ExifInterface.ORIENTATION_ROTATE_270 to "20x40 BYRG",
        )
        // A 40x20 photo is split into quadrants: red top-left, blue top-right, green bottom-left,
        // yellow bottom-right. ROTATE_90 turns it clockwise to 20x40, which puts green top-left
        // and red top-right.
        val photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        for (x in 0 until 40) for (y in 0 until 20) {
            photo.setPixel(x, y, if (y < 10) (if (x < 20) Color.RED else Color.BLUE) else (if (x < 20) Color.GREEN else Color.YELLOW))
        }
        for ((orientation, look) in expected) {
            val file = File(app.cacheDir, "exif$orientation.jpg")
            // Quality 100 keeps the JPEG colours close enough for the 128 thresholds below.
            FileOutputStream(file).use { photo.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            // saveAttributes writes the orientation tag into the file, and the pixels stay as
            // drawn.
            ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "$orientation"); saveAttributes() }
            val intent = Intent(app, SketchCameraScreenActivity::class.java).putExtra("image_path", file.path).putExtra("from_gallery", true)
            val shown = start<SketchCameraScreenActivity>(intent).sketchBitmap!!
            val (w, h) = shown.width to shown.height
            // Samples each quadrant's centre, a quarter in from each edge, away from the colour
            // borders that JPEG blurs.
            val colours = listOf(w / 4 to h / 4, 3 * w / 4 to h / 4, w / 4 to 3 * h / 4, 3 * w / 4 to 3 * h / 4).joinToString("") { (x, y) ->
                val c = shown.getPixel(x, y)
                // The red and green channels above 128 decide the letter: both give Y, red alone
                // R, green alone G, and neither B.
                if (Color.red(c) > 128) (if (Color.green(c) > 128) "Y" else "R") else (if (Color.green(c) > 128) "G" else "B")
            }
            assertEquals("orientation $orientation", look, "${w}x$h $colours")
        }
    }
}
