package tech.selrilin.sunrent.data.network

/**
 * Answer of a NetworkApi call, made by NetworkResponseAdapterFactory: the body, or the error.
 */
sealed class ApiResponse<T> {

    fun <R> map(transform: (T) -> R): ApiResponse<R> = when (this) {
        is ApiSuccessResponse -> ApiSuccessResponse(transform(data))
        is ApiErrorResponse -> ApiErrorResponse(error)
    }
}
