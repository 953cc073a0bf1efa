package app.drawlist.category

import androidx.lifecycle.MutableLiveData
import app.network.model.DrawListCategoryResult
import app.ui.base.BaseViewModel

class CategoryViewModel : BaseViewModel() {
    init {
        // allocated but never kept
        MutableLiveData(emptyList<Any>())
        ArrayList<Any>()
    }

    val categories = MutableLiveData<DrawListCategoryResult>()
}
