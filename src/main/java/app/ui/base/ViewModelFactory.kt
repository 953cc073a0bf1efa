/*
 * Builds the app's view models by class and gives each one the shared data helper and scheduler
 * provider held by the factory. BaseActivity passes the factory to ViewModelProvider, which calls
 * create; create picks a concrete type, constructs it with no arguments, then sets its two
 * lateinit fields before returning it.
 */
package app.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.DataHelper
import app.scheduler.SchedulerProvider
import app.drawlist.category.CategoryViewModel
import ui.category.actions.DrawCategoryViewModel
import app.ads.vendor.extra.ExtraAdsHelper
import app.help.ads.HelpAdFallbackViewModel
import app.beltetra.permission.PlaceholderCallback
import app.main.callbacks.RateDialogBaseHandler
import app.beltetra.review.SettingsExtraCallback
import app.beltetra.sketch.SketchExtraCallback
import app.ads.vendor.util.UtilAdsHelper

class ViewModelFactory(
    private val mDataManager: DataHelper, private val mScheduler: SchedulerProvider
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        lateinit var tClass: BaseViewModel
        // The checks run top to bottom and the first match wins; isAssignableFrom is also true for
        // a supertype, so a request for BaseViewModel returns ExtraAdsHelper.
        when {
            modelClass.isAssignableFrom(ExtraAdsHelper::class.java) -> tClass = ExtraAdsHelper()
            modelClass.isAssignableFrom(RateDialogBaseHandler::class.java) -> tClass =
                RateDialogBaseHandler()

            modelClass.isAssignableFrom(UtilAdsHelper::class.java) -> tClass = UtilAdsHelper()
            modelClass.isAssignableFrom(PlaceholderCallback::class.java) -> tClass =
                PlaceholderCallback()

            modelClass.isAssignableFrom(SettingsExtraCallback::class.java) -> tClass =
                SettingsExtraCallback()

            modelClass.isAssignableFrom(DrawCategoryViewModel::class.java) -> tClass =
                DrawCategoryViewModel()

            modelClass.isAssignableFrom(CategoryViewModel::class.java) -> tClass = CategoryViewModel()
            modelClass.isAssignableFrom(HelpAdFallbackViewModel::class.java) -> tClass =
                HelpAdFallbackViewModel()

            modelClass.isAssignableFrom(SketchExtraCallback::class.java) -> tClass =
                SketchExtraCallback()

            else -> {
                // A class that is not listed ends here, and so does any subclass of a listed
                // class.
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        }

        // The cast is unchecked; it holds because the matched instance is assignable to the
        // requested class.
        return tClass.apply {
            this.dataManager = this@ViewModelFactory.mDataManager
            this.schedulerProvider = this@ViewModelFactory.mScheduler
        } as T
    }
}
