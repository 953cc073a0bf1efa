/*
 * Fetches all draws in one API call and groups them into a map from a fixed list of category names
 * to the draws in each. Any exception, from the call or the grouping, gives null instead of a
 * result.
 */
package app.data.repository

import app.network.model.DrawCategoryResult

class GetAllDataSuspend(private val repository: ArRepository) {
    suspend operator fun invoke(): DrawCategoryResult? {
        // A failed network call returns null before any grouping is tried.
        val response = try {
            repository.api.getAllDraws()
        } catch (exception: Exception) {
            return null
        }
        // Keys keep the listed order, and a category with no draws maps to an empty list: if no
        // draw has categoryId "Eyes", the map holds Eyes -> [].
        try {
            return DrawCategoryResult(
                listOf(
                    "Trending",
                    "Aesthetics",
                    "Animals",
                    "Anime",
                    "Cars",
                    "Cartoon",
                    "Drawing Lessons",
                    "Eyes",
                    "Face",
                    "Flower",
                    "For Kids",
                    "Fruit",
                    "Hand",
                    "Nature",
                    "People"
                ).associateWith { category ->
                    response.filter {
                        // Matching is exact and case-sensitive, so draws whose id is not in the
                        // list appear in no group.
                        it.categoryId == category
                    }
                }
            )
        } catch (exception: Exception) {
            return null
        }
    }
}
