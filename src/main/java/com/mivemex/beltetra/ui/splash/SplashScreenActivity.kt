/*
 * Runs the launch screen: it drops duplicate launcher starts, logs the open, requests ad consent,
 * and once the ad API reports ready builds an AdsSplash from stored remote values and shows the
 * splash ad. Both ad callbacks end in openLanguageScreen, which starts the language screen and
 * finishes this one. adsSplash stays null until the ready callback runs, so the retry in onResume
 * does nothing before then. Without stored consent no ad API is started and a runnable is posted
 * after 1.5 seconds instead.
 */
package com.mivemex.beltetra.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import com.welvora.ads.callback.AdCallback
import com.welvora.ads.callback.ApiCallBack
import com.welvora.ads.callback.InterCallback
import com.welvora.ads.service.AdmobApi
import com.welvora.ads.util.Admob
import com.welvora.ads.util.AdsConsentManager
import com.welvora.ads.util.AdsSplash
import com.welvora.ads.util.AppOpenManager
import com.mivemex.beltetra.ArSteachApplication
import com.mivemex.beltetra.R
import com.mivemex.beltetra.ui.language.LanguageScreenActivity
import app.ads.vendor.extra.ExtraAdsHelper
import app.ads.vendor.extra.SplashConsentListener
import app.ads.vendor.extra.SplashDelayRunnable
import app.databinding.LoadingBaseBinding
import app.ui.base.BaseActivity
import shared.util.ActivityHelper

class SplashScreenActivity : BaseActivity<ExtraAdsHelper, LoadingBaseBinding>() {
    /**
     * Assigned only inside the ad API ready callback; while null, the call in onResume is skipped
     * by the safe call.
     */
    var adsSplash: AdsSplash? = null
    var apiReady = false


    /**
     * Used for the interstitial path of the splash; both the user-close hook and the next-action
     * hook set the open-activity-after-inter flag again.
     */
    val interCallback = object : InterCallback() {
        override fun onAdClosedByUser() {
            super.onAdClosedByUser()
            Admob.getInstance().setOpenActivityAfterShowInterAds(true)
        }

        override fun onNextAction() {
            super.onNextAction()
            openLanguageScreen()

            Admob.getInstance().setOpenActivityAfterShowInterAds(true)
        }
    }
    val adCallback = object : AdCallback() {
        override fun onNextAction() {
            super.onNextAction()
            openLanguageScreen()
            Admob.getInstance().setOpenActivityAfterShowInterAds(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the resume ad stays off while the splash is in front, then hands
        // both callbacks to adsSplash for this resume.
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashScreenActivity::class.java)
        adsSplash?.onCheckShowSplashWhenFail(this, adCallback, interCallback)
    }

    override fun getLayoutResId(): Int = R.layout.activity_splash_screen

    override fun getViewModelClass(): Class<ExtraAdsHelper> = ExtraAdsHelper::class.java

    override fun initData() {
        // A launcher MAIN intent reaching an instance that is not the task root means the app's
        // task already exists, so this copy finishes at once instead of starting the splash flow
        // again on top of it.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action == Intent.ACTION_MAIN) {
            finish()
            return
        }
        ActivityHelper.logEvent(this, "splash_open")

        ArSteachApplication.lastStartTime = System.currentTimeMillis()
        // The third argument is the negation of the stored consent result; the listener receives
        // the outcome of the consent request.
        AdsConsentManager(this).requestUMP(
            false, "", !AdsConsentManager.getConsentResult(this),
            SplashConsentListener(this)
        )
    }

    fun initAds() {
        // Ads are set up only when the stored consent result is true; otherwise the else branch
        // just schedules SplashDelayRunnable.
        if (AdsConsentManager.getConsentResult(this)) {
            val activity = this
            val admobApi = AdmobApi.getInstance()
            val apiKey = getString(R.string.app_id)
            admobApi.init(
                this,
                "",
                apiKey,
                object : ApiCallBack() {
                    override fun onReady() {
                        super.onReady()
                        AppOpenManager.getInstance()
                            .init(activity.application, getString(R.string.appopen_resume))
                        AppOpenManager.getInstance().disableAppResumeWithActivity(
                            SplashScreenActivity::class.java
                        )
                        apiReady = true

                        val remoteFill = activity.getSharedPreferences("remote_fill", MODE_PRIVATE)
                        // Stored in seconds and converted to milliseconds: the default 15 gives
                        // 15000, a stored 30 gives 30000, and any negative value is clamped to 0.
                        val interInterval = remoteFill.getLong("interval_between_interstitial", 15)
                        Log.d("AdmobLog", "interInterval: $interInterval")
                        if (interInterval >= 0) {
                            Admob.getInstance().setTimeInterval(interInterval * 1000)
                        } else {
                            Admob.getInstance().setTimeInterval(0)
                        }

                        try {
                            var splashFlow = remoteFill.getString("rate_aoa_inter_splash", "")
                            // Fall back to the default open/inter split when no remote value is set
                            if (splashFlow!!.isEmpty()) {
                                splashFlow = "30_70"
                            }

                            val isShowOpenSplash =
                                ActivityHelper.isRemoteEnabled(activity, "open_splash")
                            val isShowInterSplash =
                                ActivityHelper.isRemoteEnabled(activity, "inter_splash")

                            Admob.getInstance().setOpenActivityAfterShowInterAds(true)
                            adsSplash = AdsSplash.init(
                                isShowInterSplash,
                                isShowOpenSplash,
                                splashFlow
                            )
                            if (apiReady) {
                                adsSplash?.showAdsSplashApi(
                                    activity,
                                    listOf(getString(R.string.open_splash)),
                                    listOf(getString(R.string.inter_splash)),
                                    adCallback,
                                    interCallback
                                )
                            }

                            Log.d("AdmobLog", "isShowOpenSplash: $isShowOpenSplash")
                            Log.d("AdmobLog", "isShowInterSplash: $isShowInterSplash")
                        } catch (e: Exception) {
                            // Any exception while reading the stored values or starting the splash
                            // ads ends here, and going through adCallback makes the exit the same
                            // as after a finished ad.
                            e.printStackTrace()
                            Log.e("adddddd", "showAdsSplash: ${e.message}")
                            // Without a splash ad the flow still moves on.
                            adCallback.onNextAction()
                        }
                    }
                }
            )
        } else {
            Handler().postDelayed(SplashDelayRunnable(this), 1500L)
        }
    }

    fun openLanguageScreen() {
        // With the remote resume flag off, the resume ad id is replaced by an empty string before
        // the screen is left.
        if (!ActivityHelper.isRemoteEnabled(this, "appopen_resume")) {
            AppOpenManager.getInstance().setAppResumeAdId("")
        }
        val bundle = Bundle()
        bundle.putString("screen", "SplashActivity")

        val intent = Intent(this@SplashScreenActivity, LanguageScreenActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        // Finishing removes the splash from the back stack, so Back on the language screen does
        // not return here.
        finish()
    }

    override fun initViews() {

    }
}
