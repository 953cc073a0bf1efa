/*
 * Drives the sketch-camera flow end to end under Robolectric. A photo picked on the home screen
 * passes through the help screen into the camera screen, which must show an upright traced sketch;
 * the same screen's opacity, lock, flip, camera, gallery and save-failure paths are then
 * exercised. A second test feeds a template URL from the test server, and a third fakes a Camera1
 * back camera to check the torch button. The helpers share one pattern: advance the main looper's
 * clock, then sleep for real so image work on other threads can finish before the next check.
 */
package com.mivemex.beltetra

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.ExifInterface
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.beltetra.sketch.SketchSaveCallback
import app.drawing.core.ui.media.picker.ImageCaptureActivity
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.mivemex.beltetra.ui.help.HelpScreenActivity
import com.mivemex.beltetra.ui.main.MainScreenActivity
import com.mivemex.beltetra.ui.sketch_camera.SketchCameraScreenActivity
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Flash
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera

@RunWith(DeviceTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoTraceTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Idles the main looper, with real waits for the worker threads, until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // Up to 100 rounds of 100 ms simulated time each, so the condition gets about ten
        // simulated seconds before the test fails with the named wait.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            // The short real sleep lets background threads deliver results that the next idle
            // round then runs on the main thread.
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private inline fun <reified T : Activity> start(intent: Intent?): T {
        // Fails unless the intent exists and targets T, so each step also checks which screen the
        // previous one opened; a null intent gives a null class name and fails here.
        assertEquals(T::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** A tap after a pause longer than the buttons' debounce. */
    private fun tap(view: View) {
        // 1100 ms of simulated time passes first, so taps made back to back in a test are not
        // swallowed as repeats.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick()
    }

    /**
     * Throws ClassCastException if the image view holds anything other than a BitmapDrawable.
     */
    private fun shown(camera: SketchCameraScreenActivity) = (camera.binding.objectImage.drawable as BitmapDrawable).bitmap

    private fun size(bitmap: Bitmap) = bitmap.width to bitmap.height

    /**
     * Encodes a fully transparent bitmap of the given size; only its dimensions matter to the
     * checks that use it.
     */
    private fun png(width: Int, height: Int) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** A 60x40 JPEG, white with black in its top-left 20x20, stored turned: EXIF orientation 6 (rotate 90). */
    private fun turnedPhoto(): ByteArray {
        val bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)
        // Pixels with x below 20 and y below 20 are black, all others white.
        for (x in 0 until 60) for (y in 0 until 40) bitmap.setPixel(x, y, if (x < 20 && y < 20) Color.BLACK else Color.WHITE)
        val file = File(app.cacheDir, "turned.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // The pixel data stays 60 wide and 40 tall and only the tag says to turn it, so an upright
        // result shows the app read the EXIF orientation.
        ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "6"); saveAttributes() }
        return file.readBytes()
    }

    @Test
    fun aGalleryPhotoIsTracedUprightAsASketchAndTheScreensControlsWork() {
        // A device runs the manifest's MlKitInitProvider before the app; Robolectric installs no providers.
        MlKitContext.initializeIfNeeded(app)
        val home = start<MainScreenActivity>(Intent(app, MainScreenActivity::class.java))
        tap(home.binding.galleryButton)
        val pick = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = Uri.parse("content://media/external/images/media/42")
        val bytes = turnedPhoto()
        shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(bytes) }
        // Delivering RESULT_OK with the registered URI plays the system picker's part; the home
        // screen is then expected to open the help screen.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        val help = start<HelpScreenActivity>(shadowOf(app).nextStartedActivity)
        tap(help.binding.continueButton)
        val camera = start<SketchCameraScreenActivity>(shadowOf(app).nextStartedActivity)
        val ui = camera.binding

        // Upright (40x60), the black square is top right; the sketch keeps only its border.
        waitFor("the sketch") { camera.showingSketch }
        // Turning 90 degrees clockwise maps stored pixel (x, y) to (39 - y, x), so the black block
        // lands at x 20..39, y 0..19. Inside it (30, 5) and in the white area (30, 45) the sketch
        // is transparent, while (30, 19) on the block's bottom edge and (20, 10) on its left edge
        // are opaque.
        val sketch = shown(camera)
        assertEquals(40 to 60, size(sketch))
        assertEquals(listOf(0, 0, 255, 255), listOf(sketch.getPixel(30, 5), sketch.getPixel(30, 45),
            sketch.getPixel(30, 19), sketch.getPixel(20, 10)).map { Color.alpha(it) })
        // Opening state: seek progress 4 pairs with view alpha 0.6 and the label 40 %.
        assertEquals(0.6f, ui.objectImage.alpha)
        assertEquals(4, ui.alphaSeek.progress)
        assertEquals("40 %", ui.opacityText.text.toString())

        // The edit button switches between the traced sketch and the upright photo; the switch is
        // asynchronous, hence the wait.
        tap(ui.editRoundButton)
        waitFor("the original") { !camera.showingSketch }
        val original = shown(camera)
        assertEquals(40 to 60, size(original))
        // Red below 60 marks a dark pixel: only (30, 5), inside the turned block, is dark, which
        // confirms the photo itself is shown rotated.
        assertEquals(listOf(true, false, false), listOf(original.getPixel(30, 5), original.getPixel(5, 5),
            original.getPixel(30, 45)).map { Color.red(it) < 60 })
        tap(ui.editRoundButton)
        waitFor("the sketch again") { camera.showingSketch }

        // Moving from progress 4 to 2 must change alpha from 0.6 to 0.8 and the label from 40 % to
        // 20 % at once, without any idling.
        ui.alphaSeek.progress = 2
        assertEquals(0.8f, ui.objectImage.alpha)
        assertEquals("20 %", ui.opacityText.text.toString())

        // Locking must disable the overlay image view.
        tap(ui.relLock)
        assertFalse(ui.objectImage.isEnabled)

        val before = shown(camera)
        tap(ui.relFlip)
        val after = shown(camera)
        assertEquals(size(before), size(after))
        // Each output pixel (x, y) must equal the input at (39 - x, y), a horizontal mirror across
        // the 40-pixel width.
        for (y in 0 until 60) for (x in 0 until 40) assertEquals(before.getPixel(39 - x, y), after.getPixel(x, y))

        // The camera button: the capture screen has the camera app write the photo into its file.
        tap(ui.relCamera)
        // The camera screen opens ImageCaptureActivity for a result, which in turn asks the system
        // camera with ACTION_IMAGE_CAPTURE.
        val capture = shadowOf(camera).nextStartedActivityForResult
        val captureScreen = start<ImageCaptureActivity>(capture.intent)
        val cameraApp = shadowOf(captureScreen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cameraApp.intent.action)
        // Writing a 30x20 PNG to the path in the capture intent's data plays the camera app's
        // part, since the camera returns no data intent.
        File(capture.intent.data!!.path!!).writeBytes(png(30, 20))
        shadowOf(captureScreen).receiveResult(cameraApp.intent, Activity.RESULT_OK, null)
        assertTrue(captureScreen.isFinishing)
        // Robolectric does not route results between activities, so the capture screen's result is
        // handed to the camera screen by hand; the shown bitmap must then be the 30x20 capture.
        shadowOf(camera).receiveResult(capture.intent, shadowOf(captureScreen).resultCode, shadowOf(captureScreen).resultIntent)
        assertEquals(30 to 20, size(shown(camera)))

        tap(ui.relGallery)
        val gallery = shadowOf(camera).nextStartedActivityForResult
        // Inside the camera screen the gallery uses ACTION_PICK, unlike the home screen's
        // ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        val picked = Uri.parse("content://media/external/images/media/43")
        val pickedBytes = png(50, 60)
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { ByteArrayInputStream(pickedBytes) }
        shadowOf(camera).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals(50 to 60, size(shown(camera)))
        // Flip mirrors the picked photo, not the earlier sketch.
        tap(ui.relFlip)
        assertEquals(50 to 60, size(shown(camera)))

        // A failed save takes its spinner down.
        camera.loadingDialog!!.show()
        // Reporting a failure through SketchSaveCallback for this screen must dismiss the dialog
        // shown just before.
        SketchSaveCallback(camera, true).onSaveFailed(Exception("storage full"))
        assertFalse(camera.loadingDialog!!.isShowing)
    }

    @Test
    fun aTemplatesUrlIsLoadedThroughGlideAndSketched() {
        // The property holds the test server's API URL; dropping the trailing api/ gives the
        // server root under which the template images sit.
        val url = System.getProperty("beltetra.api.url")!!.removeSuffix("api/") + "images/red/1.png"
        val camera = start<SketchCameraScreenActivity>(Intent(app, SketchCameraScreenActivity::class.java).putExtra("image_path", url))
        waitFor("the template's sketch") { camera.showingSketch }
        // sketchBitmap keeps the loaded source, so its centre pixel carries the template's flat
        // colour.
        assertEquals(Color.rgb(220, 60, 60), camera.sketchBitmap!!.getPixel(32, 32))
        val sketch = shown(camera)
        assertEquals(64 to 64, size(sketch))
        // One flat colour: no edge to trace, so the whole sketch is see-through.
        val pixels = IntArray(64 * 64).also { sketch.getPixels(it, 0, 64, 0, 0, 64, 64) }
        assertTrue(pixels.all { Color.alpha(it) == 0 })
    }

    @Test
    fun theTorchButtonShowsOnlyWhenTheCameraOffersTorchAndTogglesTheFlash() {
        // The device: a back camera (CameraView's default engine is Camera1) and the permissions the
        // home screen asks for (CameraView with its default audio wants both).
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Registers camera 0 as back-facing.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // A device has a video profile for each camera; CameraView reads it when it opens one.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW,
            ShadowCamcorderProfile.createProfile(10, CamcorderProfile.QUALITY_LOW, 2, 2, 1000000, 30, 640, 480, 3, 96000, 44100, 1))
        // The shadow keeps camera 0's parameters from its first open on; CameraView reads its options from them.
        val parameters = Camera.open(0).let { it.parameters.also { _ -> it.release() } }
        // With OFF and TORCH supported, the screen should offer the button.
        shadowOf(parameters).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH)
        val url = System.getProperty("beltetra.api.url")!!.removeSuffix("api/") + "images/red/1.png"
        val intent = Intent(app, SketchCameraScreenActivity::class.java).putExtra("image_path", url)
        // Reads the resource id the flash button's drawable was created from, to tell the two
        // icons apart.
        val icon = { camera: SketchCameraScreenActivity -> shadowOf(camera.binding.flashButton.drawable).createdFromResId }

        val screen = Robolectric.buildActivity(SketchCameraScreenActivity::class.java, intent).setup()
        val camera = screen.get()
        val ui = camera.binding
        // The button appears only after the camera has opened and reported its options, hence the
        // wait.
        waitFor("the torch button") { ui.flashButton.visibility == View.VISIBLE }
        assertEquals(R.drawable.flash_off, icon(camera))
        tap(ui.flashButton)
        assertEquals(Flash.TORCH, ui.cameraView.flash)
        assertEquals(R.drawable.flash_on, icon(camera))
        tap(ui.flashButton)
        assertEquals(Flash.OFF, ui.cameraView.flash)
        assertEquals(R.drawable.flash_off, icon(camera))
        // Each resume leaves one camera listener; destroy ends the conversion thread.
        repeat(2) { screen.pause().resume() }
        // The listener count is read by reflection from CameraView's private mListeners field.
        assertEquals(1, (CameraView::class.java.getDeclaredField("mListeners").apply { isAccessible = true }.get(ui.cameraView) as List<*>).size)
        screen.pause().stop().destroy()
        // executor must be non-null after destroy for this check to run.
        assertTrue(camera.executor!!.isShutdown)

        // The same shared parameters now offer only OFF, for a fresh screen.
        shadowOf(parameters).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF)
        val noTorch = start<SketchCameraScreenActivity>(intent)
        waitFor("the camera") { noTorch.binding.cameraView.isOpened }
        // A further 200 ms after the camera opens lets the screen process the options before
        // torchSupported is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(noTorch.torchSupported)
        assertEquals(View.GONE, noTorch.binding.flashButton.visibility)
    }
}
