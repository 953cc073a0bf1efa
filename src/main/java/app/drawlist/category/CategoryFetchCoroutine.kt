/*
 * Builds a new OkHttp and Retrofit client on every call and fetches one category's list through
 * the repository off the main thread. A non-null result is posted to CategoryViewModel.categories,
 * and a null result leaves the previous value in place.
 */
package app.drawlist.category

import android.util.Log
import app.network.ApiService
import app.network.apiBaseUrl
import app.network.model.DrawListCategoryResult
import app.data.repository.ArRepository
import app.data.repository.GetListDataByCategorySuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

suspend fun fetchCategory(
    category: String,
    viewModel: CategoryViewModel
) {
    // BASIC logging records only the request and response lines, not headers or bodies.
    val interceptor = HttpLoggingInterceptor()
    interceptor.level = HttpLoggingInterceptor.Level.BASIC
    val unit = TimeUnit.SECONDS
    val client = OkHttpClient.Builder().addInterceptor(interceptor)
        .readTimeout(30L, unit).connectTimeout(30L, unit).build()
    val apiService = Retrofit.Builder().baseUrl(apiBaseUrl()).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build()
        .create(ApiService::class.java)
    val getListDataByCategorySuspend =
        GetListDataByCategorySuspend(ArRepository(apiService), category)
    // The repository call runs on the IO dispatcher and then resumes on the caller's context.
    // Assigning LiveData.value requires the main thread, so this function must be launched from
    // it.
    val categories: DrawListCategoryResult? =
        withContext(Dispatchers.IO) { getListDataByCategorySuspend() }
    if (categories != null) {
        Log.e("vvvvvv", "getAllCategory: " + categories)
        viewModel.categories.value = categories
    }
}
