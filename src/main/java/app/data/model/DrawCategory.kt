/*
 * Describes one drawing category; imagePath and isVip can change after construction, the other
 * fields cannot.
 */
package app.data.model

data class DrawCategory(
    val categoryId: String,
    val type: DrawCategoryType = DrawCategoryType.CategoryDraw,
    val categoryNameRes: Int? = null,
    val drawableRes: Int? = null,
    var imagePath: String? = null,
    var isVip: Boolean = false
)
