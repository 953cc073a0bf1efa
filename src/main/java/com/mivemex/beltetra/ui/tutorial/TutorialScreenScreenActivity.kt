/*
 * Shows a three-page onboarding pager with dot indicators, a next/start button and an optional
 * native ad slot. initViews fills the page list, sets up the ViewPager2 transformers and registers
 * a page callback that keeps currentPage, the indicators, the button text and the analytics events
 * in step. Clicks on the button go to TutorialClickListener, which is given this activity.
 * initData requests the native ad only when the remote flag and stored consent allow it, and hides
 * its frame when there is no WIFI or MOBILE connection.
 */
package com.mivemex.beltetra.ui.tutorial

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.view.View
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.welvora.ads.util.AdsConsentManager
import com.welvora.ads.util.manager.native_ad.NativeBuilder
import com.welvora.ads.util.manager.native_ad.NativeManager
import com.mivemex.beltetra.R
import app.databinding.OnboardingBaseBinding
import app.ui.base.BaseActivity
import app.ads.vendor.util.DepthPageTransformer
import app.ads.vendor.util.GuideItem
import app.ads.vendor.util.TutorialClickListener
import app.ads.vendor.util.TutorialPagerAdapter
import app.ads.vendor.util.UtilAdsHelper
import shared.util.ActivityHelper
import kotlin.system.exitProcess

class TutorialScreenScreenActivity :
    BaseActivity<UtilAdsHelper, OnboardingBaseBinding>() {

    /**
     * Filled in page order, so an index in this list matches the position passed to
     * onPageSelected.
     */
    val guideItems = ArrayList<GuideItem>()
    lateinit var adapter: TutorialPagerAdapter
    @JvmField var currentPage = 0
    var hasSeenSecondPage = false


    override fun getLayoutResId(): Int = R.layout.activity_tutorial_screen

    override fun getViewModelClass(): Class<UtilAdsHelper> = UtilAdsHelper::class.java

    override fun initViews() {
        // Page 0 is logged once here; later returns to page 0 are logged by the page callback.
        ActivityHelper.logEvent(this, "Onboarding1_next_view")

        guideItems.add(
            GuideItem(
                R.drawable.guide1,
                getString(R.string.use_a_camera_to_draw),
                getString(R.string.simple_calculate_all_types_of_credits)
            )
        )

        guideItems.add(
            GuideItem(
                R.drawable.guide2,
                getString(R.string.various_free_templates),
                getString(R.string.lots_of_tracing_templates_animals_cars_nature_food_anime_etc)
            )
        )

        guideItems.add(
            GuideItem(
                R.drawable.guide3,
                getString(R.string.trace_images_from_photos),
                getString(R.string.easily_convert_photos_to_pencil_drawings)
            )
        )
        adapter = TutorialPagerAdapter(guideItems, this)

        binding.viewPager.adapter = adapter
        binding.viewPager.clipToPadding = false
        binding.viewPager.clipChildren = false
        // With three pages, a limit of 3 keeps every page created, including the ones off screen.
        binding.viewPager.offscreenPageLimit = 3
        // The first child of ViewPager2 is its internal RecyclerView, the view that actually
        // scrolls, so the overscroll mode is set there.
        binding.viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_ALWAYS

        val compositePageTransformer = CompositePageTransformer()
        // Adds a 100 px gap between pages before the depth effect; clipping was turned off above
        // so neighbouring pages can still draw while transformed.
        compositePageTransformer.addTransformer(MarginPageTransformer(100))
        compositePageTransformer.addTransformer(DepthPageTransformer.INSTANCE)
        binding.viewPager.setPageTransformer(compositePageTransformer)

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.indicatorOne.setImageResource(R.drawable.ic_indi_select)
                        binding.indicatorTwo.setImageResource(R.drawable.ic_indi_unselect)
                        binding.indicatorThree.setImageResource(R.drawable.ic_indi_unselect)
                        currentPage = 0
                        binding.nextText.text = getString(R.string.next)
                        // Logs only after page 1 has been seen, so a return to page 0 is counted
                        // while the first view stays covered by the log in initViews.
                        if (hasSeenSecondPage) {
                            ActivityHelper.logEvent(this@TutorialScreenScreenActivity, "Onboarding1_next_view")
                        }
                    }

                    1 -> {
                        hasSeenSecondPage = true
                        ActivityHelper.logEvent(this@TutorialScreenScreenActivity, "Onboarding2_next_view")

                        binding.indicatorOne.setImageResource(R.drawable.ic_indi_unselect)
                        binding.indicatorTwo.setImageResource(R.drawable.ic_indi_select)
                        binding.indicatorThree.setImageResource(R.drawable.ic_indi_unselect)
                        currentPage = 1
                        binding.nextText.text = getString(R.string.next)
                    }

                    2 -> {
                        ActivityHelper.logEvent(this@TutorialScreenScreenActivity, "Onboarding3_start_view")

                        binding.indicatorOne.setImageResource(R.drawable.ic_indi_unselect)
                        binding.indicatorTwo.setImageResource(R.drawable.ic_indi_unselect)
                        binding.indicatorThree.setImageResource(R.drawable.ic_indi_select)
                        currentPage = 2
                        binding.nextText.text = getString(R.string.get_start)
                    }
                }
            }
        })

        binding.nextText.setOnClickListener(TutorialClickListener(this))
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Back never steps through pages: finishAffinity closes this activity and those below it
        // in the task, then exitProcess(0) ends the process.
        finishAffinity()
        exitProcess(0)
    }

    override fun initData() {
        val isNativeIntro = ActivityHelper.isRemoteEnabled(this, "native_intro")
        // Needs both the remote flag and stored consent; otherwise the frame is made invisible,
        // which keeps its layout space.
        if (isNativeIntro && AdsConsentManager.getConsentResult(this)) {
            NativeManager(
                this, this,
                NativeBuilder(
                    this,
                    binding.rootFrame,
                    R.layout.shimmer_native_intro,
                    R.layout.layout_native_intro
                ).apply {
                    setListIdAd(listOf(getString(R.string.native_intro)))
                })
        } else {
            binding.rootFrame.visibility = View.INVISIBLE
        }

        val cm = this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        val netInfo = cm.allNetworkInfo
        var wifiState = false
        var mobileDataState = false

        // A network counts only if its type name is WIFI or MOBILE, ignoring case, and it is
        // connected; a device on ethernet alone ends with both flags false.
        for (ni in netInfo) {
            if (ni.typeName.equals("WIFI", ignoreCase = true)) if (ni.isConnected) wifiState = true
            if (ni.typeName.equals("MOBILE", ignoreCase = true)) if (ni.isConnected) mobileDataState = true
        }
        // Hide the native ad slot when there is no network connection
        if (!wifiState && !mobileDataState) {
            // This check runs after the NativeManager step above.
            binding.rootFrame.visibility = View.INVISIBLE
        }

    }
}
