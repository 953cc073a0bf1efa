/*
 * Supplies the category screen with data through two LiveData fields: one carries either the
 * built-in drawing categories or the drawing steps fetched from the server, and the other carries
 * the full server result. Each list is built once and cached in a private ArrayList, so later
 * calls republish the cached list without rebuilding it. Native ad rows are spliced into a list
 * only if the matching AdHolder slot was filled before that first build. Each network call builds
 * its own Retrofit client, fetches on the IO dispatcher and publishes from viewModelScope.
 */
package ui.category.actions

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ads.reward.AdHolder
import app.data.model.DrawCategory
import app.data.model.DrawCategoryType
import app.data.repository.ArRepository
import app.data.repository.GetAllDataSuspend
import app.data.repository.GetListDataByTypeSuspend
import app.network.ApiService
import app.network.apiBaseUrl
import app.network.model.DrawCategoryResult
import app.ui.base.BaseViewModel
import com.mivemex.beltetra.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.TimeUnit

class DrawCategoryViewModel() : BaseViewModel() {
    /**
     * Starts as an empty list so observers get a value before any load; it is later set to the
     * same ArrayList instances held below, not to copies.
     */
    var categoryListLiveData = MutableLiveData<List<DrawCategory>>(emptyList())
    /**
     * Has no initial value; it is set only when the server call in getAllCategory returns
     * non-null.
     */
    var allCategoriesLiveData = MutableLiveData<DrawCategoryResult>()
    /**
     * A non-empty cache means the list was already built; once ad rows are inserted, the cache
     * holds them too.
     */
    private val defaultCategories = ArrayList<DrawCategory>()
    private val drawStepCategories = ArrayList<DrawCategory>()
    /**
     * Builds the fourteen fixed categories on the first call; later calls republish the cache and
     * return, so no ads are added afterwards even if nativeAd1 loads later.
     */
    fun populateDefaultCategories() {
        if (defaultCategories.isNotEmpty()) {
            categoryListLiveData.value = defaultCategories
            return
        }
        defaultCategories.add(
            DrawCategory(
                "Trending",
                DrawCategoryType.CategoryDraw,
                categoryNameRes = R.string.text_trending,
                drawableRes = R.drawable.icon_trending
            )
        )
        defaultCategories.add(
            DrawCategory(
                "Anime",
                DrawCategoryType.CategoryDraw,
                categoryNameRes = R.string.text_anime,
                drawableRes = R.drawable.icon_anime
            )
        )
        defaultCategories.add(
            DrawCategory(
                "Flower",
                DrawCategoryType.CategoryDraw,
                categoryNameRes = R.string.flower,
                drawableRes = R.drawable.ic_flow
            )
        )
        defaultCategories.add(
            DrawCategory(
                "Cartoon",
                DrawCategoryType.CategoryDraw,
                categoryNameRes = R.string.cartoon,
                drawableRes = R.drawable.ic_cartoon
            )
        )
        defaultCategories.add(
            DrawCategory(
                "Fruit",
                DrawCategoryType.CategoryDraw,
                categoryNameRes = R.string.fruit,
                drawableRes = R.drawable.ic_fruit
            )
        )
        defaultCategories.add(
            DrawCategory(
                "Eyes",
                DrawCategoryType.CategoryDraw,
                categoryNameRes = R.string.eyes,
                drawableRes = R.drawable.ic_eyes
            )
        )
        defaultCategories.add(
            DrawCategory(
                "Face",
                DrawCategoryType.CategoryDraw,
                categoryNameRes = R.string.face,
                drawableRes = R.drawable.ic_face
            )
        )
        defaultCategories.add(
            DrawCategory(
                "Hand",
                DrawCategoryType.CategoryDraw,
                categoryNameRes = R.string.hand,
                drawableRes = R.drawable.ic_hand
            )
        )
        defaultCategories.add(
            DrawCategory(
                "Nature",
                DrawCategoryType.CategoryDraw,
                categoryNameRes = R.string.text_nature,
                drawableRes = R.drawable.icon_nature
            )
        )
        defaultCategories.add(
            DrawCategory(
                "People",
                DrawCategoryType.CategoryDraw,
                categoryNameRes = R.string.text_people,
                drawableRes = R.drawable.icon_people
            )
        )
        defaultCategories.add(
            DrawCategory(
                "Animals",
                DrawCategoryType.CategoryDraw,
                categoryNameRes = R.string.text_animals,
                drawableRes = R.drawable.icon_animal
            )
        )
        defaultCategories.add(
            DrawCategory(
                "Aesthetics",
                DrawCategoryType.CategoryDraw,
                categoryNameRes = R.string.text_aesthetics,
                drawableRes = R.drawable.icon_aesthics
            )
        )
        defaultCategories.add(
            DrawCategory(
                "Cars",
                DrawCategoryType.CategoryDraw,
                categoryNameRes = R.string.text_cars,
                drawableRes = R.drawable.icon_cars
            )
        )
        defaultCategories.add(
            DrawCategory(
                "For Kids",
                DrawCategoryType.CategoryDraw,
                categoryNameRes = R.string.text_for_kids,
                drawableRes = R.drawable.icon_for_kids
            )
        )
        // With the 14 categories, ads go in at 1, 5, 9 and 13, then at 17 once the list has grown
        // to 18. The result is one category, then an ad after every three categories, ending with
        // one category: 19 rows with 5 ads.
        if (AdHolder.nativeAd1 != null) {
            // The list grows while iterating, so the size is read on every pass
            var i = 0
            while (i < defaultCategories.size) {
                // The test holds at 1, 5, 9 and so on; each insertion shifts the current item
                // right, and the following i++ steps onto that item, so three categories pass
                // before the next check fires.
                if (i != 0 && ((i + 1) % 4 == 2)) {
                    defaultCategories.add(
                        i, DrawCategory("LONG_ADS", DrawCategoryType.LongAds)
                    )
                }
                i++
            }
        }

        categoryListLiveData.value = defaultCategories
    }

    /**
     * Loads the drawing steps once per ViewModel. A null response leaves the cache empty and
     * publishes an empty list, so the next call tries again.
     */
    fun drawStepCategoryModels() {
        viewModelScope.launch {
            if (drawStepCategories.isNotEmpty()) {
                categoryListLiveData.value = drawStepCategories
                return@launch
            }
            try {
                // BASIC logging records request and response lines with sizes, not headers or
                // bodies.
                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HttpLoggingInterceptor.Level.BASIC
                val client = OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .build()
                val apiService = Retrofit.Builder()
                    .baseUrl(apiBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService::class.java)
                val repository = ArRepository(apiService)
                // Only the fetch runs on the IO dispatcher; the code after it is back in
                // viewModelScope's main-thread context, which is why value is set directly.
                val response = withContext(Dispatchers.IO) {
                    GetListDataByTypeSuspend(repository, "DrawStep")()
                }
                response?.let {
                    Log.e("11111111111111111", "drawStepCategoryModels: $response", )
                    val result = ArrayList<DrawCategory>()
                    // Every server item becomes a DrawStep row keyed by its categoryId, with its
                    // image and VIP flag; no name resource is set, and the click handler reads
                    // only imagePath for this type.
                    for (item in response.listResult) {
                        result.add(
                            DrawCategory(
                                item.categoryId,
                                DrawCategoryType.DrawStep,
                                imagePath = item.image,
                                isVip = item.isVip
                            )
                        )
                    }
                    drawStepCategories.addAll(result)
                }

                // Uses the same ad spacing as the default categories, but with short ad rows and
                // the second native slot; an empty list gets no ads.
                if (AdHolder.nativeAd2 != null) {
                    // The list grows while iterating, so the size is read on every pass
                    var i = 0
                    while (i < drawStepCategories.size) {
                        if (i != 0 && ((i + 1) % 4 == 2)) {
                            drawStepCategories.add(
                                i, DrawCategory("SHORT_ADS", DrawCategoryType.ShortAds)
                            )
                        }
                        i++
                    }
                }

                categoryListLiveData.value = drawStepCategories
                Timber.tag("VTD")
                Timber.d("Generate success")
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }


    /**
     * Fetches the full result on every call with no cache; a null response publishes nothing, so
     * the LiveData keeps its last value.
     */
    fun getAllCategory() {
        viewModelScope.launch {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BASIC
            val client = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .readTimeout(30L, TimeUnit.SECONDS)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .build()
            val apiService = Retrofit.Builder()
                .baseUrl(apiBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
            val repository = ArRepository(apiService)
            val response = withContext(Dispatchers.IO) {
                GetAllDataSuspend(repository)()
            }
            response?.let {
                Log.e("vvvvvv", "getAllCategory: $it")
                // postValue hands the result to observers through a posted main-thread task rather
                // than synchronously.
                allCategoriesLiveData.postValue(it)
            }
        }

    }
}
