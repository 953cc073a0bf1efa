/*
 * Wires the settings rows: back finishes, the language row opens the language screen, and the rate
 * row shows a RatingDialog driven by SettingsRateDialogHandler. The rate row is hidden while the
 * rated mark is set. A banner loads only when both the remote flag and consent allow it, and it is
 * reloaded each time the screen comes back from being stopped.
 */
package com.mivemex.beltetra.ui.settings

import android.content.Intent
import android.view.View
import app.beltetra.review.SettingsExtraCallback
import app.beltetra.review.SettingsRateDialogHandler
import app.databinding.OnboardingBinding
import app.ui.base.BaseActivity
import app.ui.rating.RatingDialog
import com.mivemex.beltetra.R
import com.mivemex.beltetra.ui.language.LanguageScreenActivity
import com.welvora.ads.util.AdsConsentManager
import com.welvora.ads.util.manager.banner.BannerBuilder
import com.welvora.ads.util.manager.banner.BannerManager
import kotlin.jvm.internal.Ref
import shared.util.ActivityHelper

/**
 * Settings: the language row and the rate row (the layout keeps the rows without an action hidden).
 */
class SettingScreenActivity : BaseActivity<SettingsExtraCallback, OnboardingBinding>() {
    private var bannerManager: BannerManager? = null

    override fun getLayoutResId(): Int = R.layout.activity_setting_screen

    override fun getViewModelClass(): Class<SettingsExtraCallback> = SettingsExtraCallback::class.java

    override fun initViews() {
        // A low rating hides the rate row at once; this keeps it hidden on later visits.
        if (ActivityHelper.hasRated(this)) {
            binding.thirdPage.visibility = View.GONE
        }
        ActivityHelper.setSafeOnClickListener(binding.backButton) { finish() }
        // Without the "screen" extra the language screen runs in its own mode.
        ActivityHelper.setSafeOnClickListener(binding.firstPage) {
            startActivity(Intent(this@SettingScreenActivity, LanguageScreenActivity::class.java))
        }
        ActivityHelper.setSafeOnClickListener(binding.thirdPage) {
            ActivityHelper.prepareRateDialog(this@SettingScreenActivity)
            val dialog = RatingDialog(this@SettingScreenActivity)
            // The callback is assigned before show, so the handler is in place for every dialog
            // event; both ObjectRef holders start empty.
            dialog.callback = SettingsRateDialogHandler(this, this, dialog, Ref.ObjectRef(), Ref.ObjectRef(), false)
            dialog.show()
        }
    }

    override fun initData() {
        if (ActivityHelper.isRemoteEnabled(this, "banner_all") && AdsConsentManager.getConsentResult(this)) {
            val builder = BannerBuilder(this, this).isIdApi()
            builder.setListId(arrayListOf(getString(R.string.banner_all)))
            bannerManager = BannerManager(builder)
        } else {
            // With no banner, the container is removed and bannerManager stays null.
            binding.adsContainer.visibility = View.GONE
        }
    }

    override fun onRestart() {
        super.onRestart()
        // bannerManager is null when ads were off, so a restart then reloads nothing.
        bannerManager?.setReloadAds()
    }
}
