/*
 * Screen with two tabs, categories and drawing steps, whose items appear in a two-column grid,
 * plus a banner and preloaded native ads. initViews connects the view model's LiveData, and
 * initData sets up the banner, the click handlers and the grid. selectedTab (1 for categories, 2
 * for drawing steps) is the state shared by the click handlers and onRestart, which restores that
 * tab's styling and reloads its data. The paired setCategoryTabSelected and
 * setDrawingStepsTabSelected calls always receive opposite values, so exactly one tab looks
 * active.
 */
package com.mivemex.beltetra.ui.category

import android.view.View

import com.welvora.ads.util.Admob
import com.welvora.ads.util.AdsConsentManager
import com.welvora.ads.util.manager.banner.BannerBuilder
import com.welvora.ads.util.manager.banner.BannerManager
import com.mivemex.beltetra.R

import androidx.recyclerview.widget.GridLayoutManager

import app.ui.ads.DrawCategoryAdapter
import app.databinding.ContentBinding
import app.ui.base.BaseActivity
import ui.category.actions.CategoriesLoadedHandler
import ui.category.actions.DrawCategoryViewModel
import ui.category.actions.FirstNativeAdCallback
import ui.category.actions.SecondNativeAdCallback

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import shared.util.ActivityHelper

class DrawCategoryScreenActivity : BaseActivity<DrawCategoryViewModel, ContentBinding>() {


    /**
     * Stays null when banner_all is off remotely or consent is missing, so onRestart's safe call
     * then does nothing.
     */
    private var bannerManager: BannerManager? = null
    /**
     * Only 1 (categories) and 2 (drawing steps) are ever assigned, and the screen starts on
     * categories.
     */
    private var selectedTab = 1
    lateinit var adapter: DrawCategoryAdapter

    override fun getLayoutResId(): Int {
        return R.layout.activity_draw_category_screen
    }

    override fun getViewModelClass(): Class<DrawCategoryViewModel> {
        return DrawCategoryViewModel::class.java
    }

    override fun initViews() {
        viewModel.populateDefaultCategories()

        // Loads all categories in the view model's coroutine scope
        viewModel.getAllCategory()

        viewModel.categoryListLiveData.observe(this) { loadedList ->
            if (loadedList.isNotEmpty()) {
                // allCategoriesLiveData is observed only once a non-empty category list arrives;
                // an empty list adds no observer, and a new list replaces the last one's.
                viewModel.allCategoriesLiveData.removeObservers(this)
                // Each handler is bound to the loadedList captured here, so category results are
                // paired with that list until a newer non-empty list replaces the observer.
                viewModel.allCategoriesLiveData.observe(
                    this,
                    CategoriesLoadedHandler(this, loadedList)::invoke
                )
            }
        }

    }

    /**
     * Returning to the screen reloads the banner and reapplies the current tab. Tab 1 repeats the
     * category click steps, and any other value goes through selectDrawingSteps, which sets tab 2
     * and reloads the steps.
     */
    override fun onRestart() {
        super.onRestart()
        bannerManager?.setReloadAds();
        if (selectedTab == 1) {
            selectedTab = 1
            setDrawingStepsTabSelected(false)
            setCategoryTabSelected(true)
            viewModel.populateDefaultCategories()
        } else {
            selectDrawingSteps()
        }
    }

    /**
     * Native ads are requested when the activity stops, so they are fetched while the screen is
     * not visible.
     */
    override fun onStop() {
        super.onStop()
        // Each native ad loads only when isRemoteEnabled passes for its key and consent has been granted.
        if (ActivityHelper.isRemoteEnabled(this, "native_category")) {
            if(AdsConsentManager.getConsentResult(this)){
                val arrayId = arrayListOf(getString(R.string.native_category))
                Admob.getInstance().loadNativeAd(this, arrayId, FirstNativeAdCallback())
            }
        }
        if (ActivityHelper.isRemoteEnabled(this, "native_drawing_step")) {
            if(AdsConsentManager.getConsentResult(this)){
                val arrayId = arrayListOf(getString(R.string.native_drawing_step))
                Admob.getInstance().loadNativeAd(this, arrayId, SecondNativeAdCallback())
            }
        }
    }

    override fun initData() {
        // Both the remote flag and consent must pass. Otherwise the ad container is hidden and
        // bannerManager stays null.
        if (ActivityHelper.isRemoteEnabled(this, "banner_all") && AdsConsentManager.getConsentResult(this)) {
            val listId = arrayListOf(getString(R.string.banner_all))
            val bannerBuilder = BannerBuilder(this, this)

                .isIdApi()
            bannerBuilder.setListId(listId)
            // BannerManager receives the configured builder, and onRestart later asks it to reload
            // through setReloadAds.
            bannerManager = BannerManager(bannerBuilder);

        } else
            binding.adsContainer.visibility = View.GONE


        ActivityHelper.logEvent(this, "templates_category_view")

        // The category tab click repeats onRestart's tab-1 branch: it restyles both tabs and
        // repopulates the default categories.
        ActivityHelper.setSafeOnClickListener(binding.cvCategory) {
            selectedTab = 1
            setDrawingStepsTabSelected(false)
            setCategoryTabSelected(true)
            viewModel.populateDefaultCategories()
        }

        // The drawing steps click logs two analytics events before it switches tabs.
        ActivityHelper.setSafeOnClickListener(binding.cvDrawingStep) {
            ActivityHelper.logEvent(this, "template_steps_view")
            ActivityHelper.logEvent(
                this,
                "templates_drawing_steps_view"
            )
            selectDrawingSteps()
        }

        ActivityHelper.setSafeOnClickListener(binding.backButton) {
            finish()
        }
        // categoryList lays its items out two per row.
        val manager = GridLayoutManager(this, 2)
        binding.categoryList.layoutManager = manager
    }

    /**
     * Selected means the card is raised by _4sdp and the title uses the highlighted background,
     * color_0C111D and the bold font. Unselected means zero elevation, the none_select background,
     * color_424242 and the regular font. Callers pair it with the opposite call on the steps tab.
     */
    private fun setCategoryTabSelected(isSelectedTab: Boolean) {
        with(binding) {
            if (isSelectedTab) {
                cvCategory.elevation = resources.getDimension(R.dimen._4sdp)
                categoryTitle.setBackgroundResource(R.drawable.bg_category_drawing_steps)
                categoryTitle.setTextColor(
                    ContextCompat.getColor(
                        this@DrawCategoryScreenActivity,
                        R.color.color_0C111D
                    )
                )
                val tf = ResourcesCompat.getFont(this@DrawCategoryScreenActivity, R.font.urbanist_bold)
                categoryTitle.typeface = tf
            } else {
                cvCategory.elevation = 0F
                categoryTitle.setBackgroundResource(R.drawable.bg_category_drawing_steps_none_select)
                categoryTitle.setTextColor(
                    ContextCompat.getColor(
                        this@DrawCategoryScreenActivity,
                        R.color.color_424242
                    )
                )
                val tf = ResourcesCompat.getFont(this@DrawCategoryScreenActivity, R.font.urbanist_regular)
                categoryTitle.typeface = tf
            }
        }

    }

    /**
     * selectedTab is set to 2 before restyling and loading, so a later onRestart comes back to
     * this tab.
     */
    private fun selectDrawingSteps() {
        selectedTab = 2
        setCategoryTabSelected(false)
        setDrawingStepsTabSelected(true)
        // Loads the drawing step categories in the view model's coroutine scope
        viewModel.drawStepCategoryModels()
    }

    /**
     * Mirrors setCategoryTabSelected for the drawing step card and its title, using the same
     * resources so both tabs look identical in each state.
     */
    private fun setDrawingStepsTabSelected(isSelectedTab: Boolean) {
        with(binding) {
            if (isSelectedTab) {
                cvDrawingStep.elevation = resources.getDimension(R.dimen._4sdp)
                stepTitle.setBackgroundResource(R.drawable.bg_category_drawing_steps)
                stepTitle.setTextColor(
                    ContextCompat.getColor(
                        this@DrawCategoryScreenActivity,
                        R.color.color_0C111D
                    )
                )
                val tf = ResourcesCompat.getFont(this@DrawCategoryScreenActivity, R.font.urbanist_bold)
                stepTitle.typeface = tf
            } else {
                cvDrawingStep.elevation = 0F
                stepTitle.setBackgroundResource(R.drawable.bg_category_drawing_steps_none_select)
                stepTitle.setTextColor(
                    ContextCompat.getColor(
                        this@DrawCategoryScreenActivity,
                        R.color.color_424242
                    )
                )
                val tf = ResourcesCompat.getFont(this@DrawCategoryScreenActivity, R.font.urbanist_regular)
                stepTitle.typeface = tf
            }
        }

    }
}
