/*
 * Holds one draw entry parsed by Gson; isVip has no SerializedName, so Gson maps it by its field
 * name.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class DrawCategoryModel(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("categoryId")
    var categoryId: String = "",

    @SerializedName("type")
    var type: String = "",

    @SerializedName("image")
    var image: String = "",

    var isVip: Boolean = false,
)
