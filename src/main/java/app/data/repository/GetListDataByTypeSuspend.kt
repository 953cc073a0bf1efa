/*
 * Fetches the draws for the type fixed at construction and wraps them in a DrawListCategoryResult.
 * It returns null if the call or the wrapping throws.
 */
package app.data.repository

import app.network.model.DrawListCategoryResult

class GetListDataByTypeSuspend(private val repository: ArRepository, val type: String) {
    suspend operator fun invoke(): DrawListCategoryResult? {
        val response = try {
            repository.api.getDrawsByType(type)
        } catch (exception: Exception) {
            return null
        }
        try {
            return DrawListCategoryResult(
                listResult = response
            )
        } catch (exception: Exception) {
            return null
        }
    }
}
