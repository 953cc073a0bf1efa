/*
 * Shows one drawing category as a three-column staggered grid of template images and sends a
 * chosen image on to the help screen. initViews starts fetchCategory in the view model's scope and
 * observes viewModel.categories; each non-empty result is flagged, mapped to DrawCategory items
 * and bound through a new DrawAdapter wired to an ItemClickHandler. initData preloads rewarded
 * ads, logs the view, sets the title, back button and layout manager, and decides whether the
 * collapsible banner appears. openDraw forwards an image path to HelpScreenActivity.
 */
package com.mivemex.beltetra.ui.draw_list

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.DrawAdapter
import app.ads.reward.InterAdLoader
import app.data.model.DrawCategory
import app.data.model.DrawCategoryType
import app.databinding.DrawingListBinding
import app.ui.base.BaseActivity
import app.drawlist.category.fetchCategory
import app.drawlist.category.CategoryViewModel
import app.drawlist.category.ItemClickHandler
import com.welvora.ads.util.Admob
import com.welvora.ads.util.AdsConsentManager
import com.mivemex.beltetra.R
import com.mivemex.beltetra.ui.help.HelpScreenActivity
import shared.util.ActivityHelper
import kotlinx.coroutines.launch

class DrawListScreenActivity : BaseActivity<CategoryViewModel, DrawingListBinding>() {

    /**
     * Read lazily, on first use inside initViews; "Trending" is used when there is no intent or no
     * "CATEGORY_NAME" extra.
     */
    private val category: String by lazy {
        intent?.getStringExtra("CATEGORY_NAME") ?:
        "Trending"
    }

    /**
     * Falls back to the localized trending text when the "SCREEN_TITLE" extra is missing.
     */
    private val screenTitle: String by lazy {
        intent?.getStringExtra("SCREEN_TITLE") ?:
        getString(R.string.text_trending)
    }

    /**
     * Stays null until the first non-empty category list arrives, then is replaced by a new
     * adapter on every later non-empty emission.
     */
    private var adapter: DrawAdapter? = null
    override fun getViewModelClass(): Class<CategoryViewModel> = CategoryViewModel::class.java

    override fun getLayoutResId(): Int = R.layout.activity_drawing_list_screen

    override fun initViews() {
        // Runs in viewModelScope, so the fetch follows the view model's lifetime rather than the
        // activity's; results arrive only through the categories observer below.
        viewModel.viewModelScope.launch {
            fetchCategory(category, viewModel)
        }

        // An empty result changes nothing, so any adapter already bound stays on screen.
        viewModel.categories.observe(this) { categoryData ->
            if (categoryData.listResult.isNotEmpty()) {
                val categoryList = categoryData.listResult
                // Items from the seventh one on are marked as VIP
                categoryList.forEachIndexed { index, result ->
                    if (index >= 6) {
                        result.isVip = true
                    }
                }
                // The VIP flag was written onto the results themselves, so with 8 results this
                // yields 8 items of type DrawList whose last two have isVip true.
                val mappedList = categoryList.map { result ->
                    DrawCategory(
                        categoryId = result.categoryId,
                        type = DrawCategoryType.DrawList,
                        imagePath = result.image,
                        isVip = result.isVip
                    )
                }
                adapter = DrawAdapter(
                    this@DrawListScreenActivity,
                    mappedList,
                    null,
                    ItemClickHandler(this@DrawListScreenActivity)
                )
                binding.drawingList.adapter = adapter
            }
        }
    }

    override fun initData() {
        InterAdLoader.initRewardAdsIfOnline(this@DrawListScreenActivity, getString(R.string.rewarded), "rewarded")

        ActivityHelper.logEvent(this, "templates_category_screen_view")
        ActivityHelper.setSafeOnClickListener(binding.backButton) { finish() }
        binding.titleView.text = screenTitle
        // Sets three vertical spans, so items of unequal height fill columns unevenly.
        binding.drawingList.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        val idListDrawList: MutableList<String> = ArrayList()
        idListDrawList.add(getString(R.string.collapse_banner_list))
        val adsContainer = binding.adsContainer
        // The banner loads only when both the remote flag and consent are true; otherwise the
        // container is hidden and emptied so it takes no space.
        if (ActivityHelper.isRemoteEnabled(this, "collapse_banner_list") && AdsConsentManager.getConsentResult(this)) {
            Admob.getInstance().loadCollapsibleBannerFloor(this, ArrayList(idListDrawList), "bottom")
        } else {
            adsContainer.visibility = View.GONE
            adsContainer.removeAllViews()
        }
    }

    companion object {
        @JvmStatic
        fun openDraw(activity: DrawListScreenActivity, imagePath: String?) {
            val intent = Intent(activity, HelpScreenActivity::class.java)
            intent.putExtra("image_path", imagePath)
            activity.startActivity(intent)
        }
    }
}
