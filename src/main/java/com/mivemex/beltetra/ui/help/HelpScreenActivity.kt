/*
 * Shows an instruction screen between picking an image and opening SketchCameraScreenActivity.
 * initData reads the image path and gallery flag from the intent, builds a banner when allowed,
 * and wires the continue and back buttons, which share one click debounce. Continue either hands
 * HelpAdCallback to an interstitial show or calls openSketchCamera at once; openSketchCamera
 * forwards both extras and closes this screen. loadInterAd preloads the interstitial under the
 * same remote flag, network and consent checks that continue uses.
 */
package com.mivemex.beltetra.ui.help

import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.view.animation.AnimationUtils
import app.ads.reward.AdHolder
import app.ads.reward.NetworkChecker
import app.databinding.SplashBinding
import app.help.ads.HelpAdCallback
import app.help.ads.HelpAdFallbackViewModel
import app.help.ads.InterstitialLoadCallback
import app.ui.base.BaseActivity
import com.welvora.ads.util.Admob
import com.welvora.ads.util.AdsConsentManager
import com.welvora.ads.util.manager.banner.BannerBuilder
import com.welvora.ads.util.manager.banner.BannerManager
import com.mivemex.beltetra.R
import com.mivemex.beltetra.ui.sketch_camera.SketchCameraScreenActivity
import shared.util.ActivityHelper

class HelpScreenActivity : BaseActivity<HelpAdFallbackViewModel, SplashBinding>() {

    /**
     * Forwarded unchanged to the camera screen; null when the launching intent had no "image_path"
     * extra.
     */
    private var imagePath: String?=null
    /**
     * False when the "from_gallery" extra is absent, as with DrawListScreenActivity.openDraw.
     */
    private var fromGallery: Boolean = false
    /**
     * Shared by both buttons: with continue accepted at 5000 ms, a back tap at 5600 ms is dropped
     * because 600 is under 1000.
     */
    private var lastClickTime: Long = 0

    /**
     * Left null when the banner is disabled or consent is missing, so onRestart then reloads
     * nothing.
     */
    private var bannerManager: BannerManager? = null
    override fun getViewModelClass(): Class<HelpAdFallbackViewModel> = HelpAdFallbackViewModel::class.java

    override fun getLayoutResId(): Int = R.layout.activity_help_screen

    override fun initViews() {

    }

    /**
     * Finishes directly without calling super.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads the banner each time the activity comes back from the stopped state.
        bannerManager?.setReloadAds()
    }

    override fun initData() {
        ActivityHelper.logEvent(this@HelpScreenActivity, "intructions_view")
        val adsContainer = binding.adsContainer
        if (ActivityHelper.isRemoteEnabled(this, "banner_all") && AdsConsentManager.getConsentResult(this)) {
            val builder =
                BannerBuilder(
                    this, this
                ).isIdApi()
            builder.setListId(arrayListOf(getString(R.string.banner_all)))
            bannerManager = BannerManager(builder)
        } else {
            adsContainer.visibility = View.GONE
        }

        imagePath = intent.getStringExtra("image_path")
        fromGallery = intent.getBooleanExtra("from_gallery", false)

        val anim = AnimationUtils.loadAnimation(this@HelpScreenActivity, R.anim.view_push)
        ActivityHelper.setSafeOnClickListener(binding.continueButton) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return@setSafeOnClickListener
            lastClickTime = SystemClock.elapsedRealtime()

            ActivityHelper.logEvent(this, "intructions_continue_click")

            // Any failing check among remote flag, connectivity and consent skips the ad and opens
            // the camera directly.
            if (ActivityHelper.isRemoteEnabled(this, "inter_trace_to_sketch_tutorial") && NetworkChecker.isOnline(this) && AdsConsentManager.getConsentResult(this)) {
                Admob.getInstance().setOpenActivityAfterShowInterAds(false)
                Admob.getInstance().showInterAds(this@HelpScreenActivity, AdHolder.interstitialAd2, HelpAdCallback(this))
            } else {
                openSketchCamera()
            }


        }
        ActivityHelper.setSafeOnClickListener(binding.backButton) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return@setSafeOnClickListener
            lastClickTime = SystemClock.elapsedRealtime()
            finish()
        }
    }

    /**
     * Public, so it can be called with this activity from outside the class.
     */
    fun openSketchCamera() {
        val intent = Intent(this, SketchCameraScreenActivity::class.java)
        // SINGLE_TOP reuses a camera instance already at the top of the stack instead of stacking
        // a second one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("image_path", imagePath)
        intent.putExtra("from_gallery", fromGallery)
        startActivity(intent)
        // Removes this screen so going back from the camera does not return here.
        finish()
    }

    companion object {
        @JvmStatic
        fun loadInterAd(activity: HelpScreenActivity) {
            if (ActivityHelper.isRemoteEnabled(activity, "inter_trace_to_sketch_tutorial") && NetworkChecker.isOnline(activity) && AdsConsentManager.getConsentResult(activity)) {
                Admob.getInstance().loadInterAdsFloor(activity,
                    arrayListOf(activity.getString(R.string.inter_trace_to_sketch_tutorial)),
                    InterstitialLoadCallback()
                )
            }

        }
    }

}
