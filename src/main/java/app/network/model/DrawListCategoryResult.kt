/*
 * Wraps a flat list of draw entries, with no default.
 */
package app.network.model

data class DrawListCategoryResult(
    val listResult: List<DrawCategoryModel>
)
