/*
 * Declares Retrofit suspend endpoints that return lists of DrawCategoryModel: all entries, or
 * entries filtered by a category or type path segment.
 */
package app.network

import app.network.model.DrawCategoryModel
import retrofit2.http.GET
import retrofit2.http.Path

interface ApiService {

    @GET("r001_ar/all")
    suspend fun getAllDraws(): List<DrawCategoryModel>

    @GET("r001_ar/category/{category}")
    suspend fun getDrawsByCategory(
        @Path("category") category: String,
    ): List<DrawCategoryModel>

    @GET("r001_ar/type/{type}")
    suspend fun getDrawsByType(
        @Path("type") type: String,
    ): List<DrawCategoryModel>
}
