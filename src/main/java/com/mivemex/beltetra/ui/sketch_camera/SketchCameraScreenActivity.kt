/*
 * Shows a live camera preview with a picked image laid over it, which the user can flip, lock,
 * fade and convert. initData reads "image_path" and "from_gallery" from the intent. A non-gallery
 * path is loaded with Glide and handed to startConversion, which runs on the single-thread
 * executor. A gallery path is decoded, turned to match its EXIF orientation and passed to the ML
 * Kit detector. The executor is created in initData and shut down in onDestroy. The camera is
 * opened and its listener added in onResume, then closed and its listeners cleared in onPause.
 */
package com.mivemex.beltetra.ui.sketch_camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import android.widget.Toast
import app.databinding.CameraBaseBinding
import app.ui.base.BaseActivity
import app.task.listeners.FailureListener
import app.drawing.core.ui.media.detection.ImageTaskCallback
import app.drawing.core.ui.media.detection.ImageTaskHelper
import app.task.listeners.SuccessListener
import app.drawing.core.ui.media.picker.ImageSourcePicker
import app.drawing.core.ui.media.picker.source.ImageSource
import app.beltetra.sketch.BackPressHandler
import app.beltetra.sketch.CameraStateCallback
import app.beltetra.sketch.OpacityDismissListener
import app.beltetra.sketch.ShowDialogRunnable
import app.beltetra.sketch.SketchAdCallback
import app.beltetra.sketch.SketchConvertRunnable
import app.beltetra.sketch.SketchExtraCallback
import app.beltetra.sketch.SketchInterstitialCallback
import app.beltetra.sketch.SketchSaveCallback
import app.ads.reward.AdHolder
import app.ads.reward.NetworkChecker
import app.ads.reward.InterAdCloseCallback
import app.ads.reward.InterAdLoader
import com.welvora.ads.util.Admob
import com.welvora.ads.util.AdsConsentManager
import com.welvora.ads.util.manager.banner.BannerBuilder
import com.welvora.ads.util.manager.banner.BannerManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.mivemex.beltetra.R
import com.mivemex.beltetra.ui.main.MainScreenActivity
import com.google.mlkit.vision.common.InputImage
import com.otaliastudios.cameraview.controls.Flash
import jp.co.cyberagent.android.gpuimage.GPUImage
import shared.util.ActivityHelper
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SketchCameraScreenActivity : BaseActivity<SketchExtraCallback, CameraBaseBinding>() {
    companion object {
        /**
         * Each call builds a new non-cancelable dialog in conversionDialog, shows it on the UI
         * thread and queues a SketchConvertRunnable. The executor has one thread, so repeated
         * calls convert one after another in call order. The dismiss listener is attached only
         * after the work is queued.
         */
        fun startConversion(activity: SketchCameraScreenActivity) {
            val converter = GPUImage(activity)
            activity.conversionDialog = BaseActivity.LoadingDialog(activity)
            activity.conversionDialog?.setCancelable(false)
            activity.runOnUiThread(ShowDialogRunnable(activity))
            activity.executor?.execute(SketchConvertRunnable(activity, converter))
            activity.conversionDialog?.setOnDismissListener(OpacityDismissListener(activity))
        }
    }

    /**
     * Tracks whether the torch is on; flashButton toggles it and the camera's Flash mode together.
     */
    var flashOn = false
    var flipped = false
    /**
     * Shared by the camera and gallery buttons, so a tap on either one within 1000 ms of the last
     * accepted tap on either is dropped. For example, a gallery tap 400 ms after a camera tap does
     * nothing.
     */
    var lastClickTime: Long = 0
    /**
     * Both bitmaps are exposed as plain fields for the callback classes. The flip handler shows
     * displayBitmap while showingSketch is true and sketchBitmap otherwise.
     */
    @JvmField var displayBitmap: Bitmap? = null
    @JvmField var sketchBitmap: Bitmap? = null

    var executor: ExecutorService? = null

    override fun getViewModelClass(): Class<SketchExtraCallback> = SketchExtraCallback::class.java

    override fun getLayoutResId(): Int = R.layout.activity_sketch_camera_screen

    override fun initViews() {}

    /**
     * While true, objectImage is disabled, so it stops taking touches.
     */
    var locked = false
    @JvmField var showingSketch = false
    var imagePath: String? =null
    var torchSupported = false

    /**
     * Replaced on every startConversion call; onPause dismisses it if it is showing.
     */
    @JvmField var conversionDialog: BaseActivity.LoadingDialog? = null
    var loadingDialog: BaseActivity.LoadingDialog? = null

    var bannerManager: BannerManager? = null


    override fun initData() {


        ActivityHelper.logEvent(this,"ar_drawing_view")

        // A banner is built only when the remote flag is on and consent was given.
        val remoteConfigAdsAllowed = ActivityHelper.isRemoteEnabled(this, "banner_all")
        if (remoteConfigAdsAllowed && AdsConsentManager.getConsentResult(this)) {
            bannerManager = BannerManager(BannerBuilder(this, this).isIdApi().apply {
             setListId(
                 arrayListOf(
                     getString(R.string.banner_all)
                 )
             )
         })

        } else {
            // With no banner, its frame is hidden.
            binding.cameraFrame.visibility = View.GONE
        }



        val idLists = arrayListOf(
            getString(R.string.inter_ar_drawing_back)
        )
        // Preloads the interstitial that the back button shows later.
        InterAdLoader.loadInterAdsFloorIfOnline(this, idLists, "inter_ar_drawing_back")

        executor = Executors.newSingleThreadExecutor()
        val fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push)


        binding.objectImage.isEnabled = true
        locked = false
        binding.relLock.setImageResource(R.drawable.unlock)






        imagePath = intent.extras?.getString("image_path")
        val isGallery = intent.getBooleanExtra("from_gallery", false)
        val path = imagePath

        val showAds = ActivityHelper.isRemoteEnabled(this, "inter_trace_to_sktech")
        if (showAds && NetworkChecker.isOnline(this) && AdsConsentManager.getConsentResult(this)) {
            val idLists = arrayListOf(getString(R.string.inter_trace_to_sketch))
            Admob.getInstance().loadInterAdsFloor(this, idLists, SketchInterstitialCallback())
        }

        // This dialog is shown only on the gallery path, before detection starts.
        loadingDialog = BaseActivity.LoadingDialog(this).also {
            it.setCancelable(false)
        }

        if (!isGallery) {
            Glide.with(this).asBitmap().load(path).let {
                it.into(object: CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        sketchBitmap = resource
                        // Conversion starts only once Glide has delivered the bitmap, so it never
                        // runs on a null sketchBitmap from this path.
                        startConversion(this@SketchCameraScreenActivity)
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            }
        } else {
            sketchBitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options())
            // Stays null when the orientation can't be read
            var orientedBitmap: Bitmap? = null
            try {
                // Any exception, including a null path hitting the !! operator, skips the mapping
                // below. sketchBitmap then becomes null at the assignment after the catch, and
                // detection is skipped. For example, ORIENTATION_ROTATE_90 rotates by 90f, while
                // NORMAL or any unlisted value keeps the decoded bitmap.
                val exif = ExifInterface(path!!)
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                orientedBitmap = when (orientation) {
                    ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> ActivityHelper.flipBitmap(sketchBitmap, true, false)
                    ExifInterface.ORIENTATION_ROTATE_90 -> ActivityHelper.rotateBitmap(sketchBitmap, 90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> ActivityHelper.rotateBitmap(sketchBitmap, 180f)
                    ExifInterface.ORIENTATION_ROTATE_270 -> ActivityHelper.rotateBitmap(sketchBitmap, 270f)
                    ExifInterface.ORIENTATION_FLIP_VERTICAL -> ActivityHelper.flipBitmap(sketchBitmap, false, true)

                    else -> sketchBitmap
                }
            } catch (e: Exception) {
                Log.e("cccc", "modifyOrientation: " + e.message)
            }
            sketchBitmap = orientedBitmap

            sketchBitmap?.let {
                loadingDialog?.show()
                val listener = SketchSaveCallback(this, true)
                // Detection runs on a mutable copy of the image
                val bitmapCopy = it.copy(Bitmap.Config.ARGB_8888, true)
                // The rotation is passed as 0 because EXIF orientation has already been applied to
                // the pixels above.
                val image = InputImage.fromBitmap(bitmapCopy, 0)
                // Success and failure both report to the same SketchSaveCallback.
                ImageTaskHelper.detector.process(image)
                    .addOnSuccessListener(SuccessListener(ImageTaskCallback(false, bitmapCopy, listener)))
                    .addOnFailureListener(FailureListener(listener))
            }
        }
        Log.e("sssssssssss", "initView: $path")


        ActivityHelper.setSafeOnClickListener(binding.relCamera) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@setSafeOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            ImageSourcePicker(this@SketchCameraScreenActivity).apply {
                this.source = ImageSource.CAMERA
                // The camera photo is written under the app-specific DCIM directory, and the
                // result comes back with request code 103.
                this.outputPath = getExternalFilesDir(Environment.DIRECTORY_DCIM)!!.absolutePath
            }.pick(103)
        }


        ActivityHelper.setSafeOnClickListener(binding.relGallery) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@setSafeOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            try {
                // onActivityResult does not check the request code, so this pick (code 1) and the
                // camera pick (code 103) are handled the same way.
                startActivityForResult(
                    Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    ), 1
                )
            } catch (e: java.lang.Exception) {
                Log.e("Exception", "handlePickImageFromGallery: " + e.message)
            }
        }

        ActivityHelper.setSafeOnClickListener(binding.relFlip) {
            ActivityHelper.logEvent(this,"ar_drawing_flip_click")
            flipped = !flipped
            if (flipped) {
                binding.relFlip.setImageResource(R.drawable.flip_on)
            } else {
                binding.relFlip.setImageResource(R.drawable.flip_off)
            }
            // Each tap mirrors the original and its sketch again, so two taps restore them; flipped
            // only chooses the icon. The one on screen is shown mirrored.
            val matrix = Matrix()
            // A scale of -1 on x mirrors left to right; createBitmap returns new bitmaps rather
            // than changing the old ones.
            matrix.preScale(-1f, 1f)
            sketchBitmap = sketchBitmap?.let { Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true) }
            displayBitmap = displayBitmap?.let { Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true) }

            (if (showingSketch) displayBitmap else sketchBitmap)?.let {
                binding.objectImage.setImageBitmap(it)
            }
        }



        ActivityHelper.setSafeOnClickListener(binding.editRoundButton) {

            // Re-runs conversion on whatever sketchBitmap currently holds, such as an image picked
            // later.
            startConversion(this)

        }



        // Toggles between locked and unlocked, keeping objectImage's enabled state and the icon in
        // step with locked.
        ActivityHelper.setSafeOnClickListener(binding.relLock) {
            ActivityHelper.logEvent(this,"ar_drawing_lock_click")
            if (!locked) {
                binding.objectImage.isEnabled = false
                locked = true
                binding.relLock.setImageResource(R.drawable.lock)
            } else {
                binding.objectImage.isEnabled = true
                locked = false
                binding.relLock.setImageResource(R.drawable.unlock)

            }
        }




        binding.alphaSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Alpha falls as progress rises, while the labels show progress times 10. With a
                // max of 10, progress 3 gives alpha 0.7 and the text "30 %".
                binding.objectImage.alpha = (binding.alphaSeek.max - progress) / 10f
                binding.opacityText.text = "${progress * 10} %"
                binding.opacityZero.text = "${progress * 10} %"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ActivityHelper.logEvent(this@SketchCameraScreenActivity,"ar_drawing_opacity_click")
            }
        })


        // TORCH keeps the light on continuously rather than firing only on capture.
        ActivityHelper.setSafeOnClickListener(binding.flashButton) {
            ActivityHelper.logEvent(this,"ar_drawing_flashlight_click")
            if (flashOn) {
                flashOn = false
                binding.flashButton.setImageResource(R.drawable.flash_off)
                binding.cameraView.setFlash(Flash.OFF)
            } else {
                flashOn = true
                binding.flashButton.setImageResource(R.drawable.flash_on)
                binding.cameraView.setFlash((Flash.TORCH))
            }
        }

        // Navigation is wrapped in BackPressHandler so it runs either after the interstitial
        // closes or straight away. The ad is shown only when the remote flag, consent and network
        // checks all pass.
        ActivityHelper.setSafeOnClickListener(binding.backCamera) { view ->
            val idLists = arrayListOf(getString(R.string.inter_ar_drawing_back))
            val action = BackPressHandler(this, view)
            if (ActivityHelper.isRemoteEnabled(this, "inter_ar_drawing_back") &&
                AdsConsentManager.getConsentResult(this) && NetworkChecker.isOnline(this)) {
               // Tells the ad manager not to open another activity after the ad, since
               // InterAdCloseCallback runs the action itself.
               Admob.getInstance().setOpenActivityAfterShowInterAds(false)
                Admob.getInstance().showInterAds(
                    this,
                    InterAdLoader.interstitialAd,
                    InterAdCloseCallback(action)
                )
            } else {
                action.invoke()
            }

        }


        ActivityHelper.setSafeOnClickListener(binding.imgHome) {
            // The counter goes up on every home tap, whether or not an ad is then shown.
            AdHolder.adCount++
            ActivityHelper.logEvent(this,"ar_drawing_home_click")

            if (ActivityHelper.isRemoteEnabled(
                    this,
                    "inter_trace_to_sktech"
                ) && NetworkChecker.isOnline(this) && AdsConsentManager.getConsentResult(
                    this
                )
            ) {
                // When the ad is shown, navigation is left to SketchAdCallback instead of calling
                // returnToHome here.
                Admob.getInstance()
                    .showInterAds(this, AdHolder.interstitialAd1, SketchAdCallback(this))
            } else {
                returnToHome()
            }
            Log.e("homeddddd", "initView: ")

        }

    }

    /**
     * Starts the main screen with the extra "screen" set to mark where it came from, then
     * finishAffinity closes this activity and those below it in the task.
     */
    fun returnToHome() {
        val intent = Intent(this@SketchCameraScreenActivity, MainScreenActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("screen", "SketchCameraActivity")
        startActivity(intent)
        finishAffinity()
    }




    /**
     * Only an OK result with a non-null data path is handled. The image is decoded from the
     * content resolver stream, and no EXIF rotation is applied here, unlike the gallery path in
     * initData. No conversion starts and displayBitmap is left as it was. A null stream or a
     * failed decode shows a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (data.data?.path != null) {
                val options = BitmapFactory.Options()
                sketchBitmap = contentResolver.openInputStream(data.data!!)?.use { BitmapFactory.decodeStream(it, null, options) }
                if (sketchBitmap != null) {
                    binding.objectImage.setImageBitmap(sketchBitmap)
                    // A successfully decoded pick replaces the shown image, so the original is on screen
                    // and the edit icon is reset to its off state.
                    showingSketch = false
                    binding.editRoundButton.setImageResource(R.drawable.sketch_off)
                } else {
                    Toast.makeText(this, R.string.can_not_convert_this_image_try_with_another, Toast.LENGTH_SHORT).show()
                }
            }

        }
    }

    override fun onDestroy() {
        // File.delete removes a directory only when it is empty, so this has no effect if the
        // images folder still holds files.
        File(this.cacheDir, "images").delete()
        // shutdown lets conversions already queued finish but rejects any new ones.
        executor?.shutdown()
        super.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        binding.cameraView.close()
        // onResume adds the camera listener again.
        binding.cameraView.clearCameraListeners()
        // Dismissing here fires OpacityDismissListener, just as a normal dismiss would.
        conversionDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Asks the banner, if one was built, to load again after the activity returns from being
        // stopped.
        bannerManager?.setReloadAds()
    }

    override fun onResume() {
        super.onResume()
        binding.cameraView.open()
        binding.cameraView.clearFocus()

        // Added on each resume; because onPause clears all listeners, only one CameraStateCallback
        // is registered at a time.
        binding.cameraView.addCameraListener(CameraStateCallback(this))
    }
}
