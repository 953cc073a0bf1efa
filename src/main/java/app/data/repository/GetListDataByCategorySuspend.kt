package app.data.repository

import app.network.model.DrawListCategoryResult

class GetListDataByCategorySuspend(private val repository: ArRepository, val category: String) {
    /**
     * Any exception from the request gives null instead of propagating; a successful response is
     * wrapped as is.
     */
    suspend operator fun invoke(): DrawListCategoryResult? {
        val request = try {
            repository.api.getDrawsByCategory(category)
        } catch (exception: Exception) {
            return null
        }
        try {
            return DrawListCategoryResult(
                listResult = request
            )
        } catch (exception: Exception) {
            return null
        }
    }
}
