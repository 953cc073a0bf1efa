/*
 * Wraps draw entries grouped under string keys, empty map by default.
 */
package app.network.model

data class DrawCategoryResult(
    val mapCategoryResult: Map<String, List<DrawCategoryModel>> = mutableMapOf()
)
