/*
 * Holds the fetched category result as LiveData, which fetchCategory fills and observers read.
 */
package app.drawlist.category

import androidx.lifecycle.MutableLiveData
import app.network.model.DrawListCategoryResult
import app.ui.base.BaseViewModel

class CategoryViewModel : BaseViewModel() {
    val categories = MutableLiveData<DrawListCategoryResult>()
}
