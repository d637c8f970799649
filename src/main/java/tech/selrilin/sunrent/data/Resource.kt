/*
 * Wraps a call's outcome in one of three statuses. Callers chain ifSuccess, ifError and ifLoading
 * on it, and only the block matching the status runs. Each of these returns the same Resource, so
 * the chain can go on.
 */
package tech.selrilin.sunrent.data

/**
 * Result of a repository or use case call: the status, the data on success, the error on failure.
 */
class Resource<out T>(val status: Status, val data: T?, val error: Throwable? = null) {

    enum class Status {
        SUCCESS, ERROR, LOADING;

        fun isSuccess() = this == SUCCESS
        fun isError() = this == ERROR
        fun isLoading() = this == LOADING
    }

    fun ifSuccess(action: (T?) -> Unit): Resource<T> {
        // Success may carry null data, and in that case the action gets null.
        if (status == Status.SUCCESS) action(data)
        return this
    }

    fun ifError(action: (Throwable) -> Unit): Resource<T> {
        // This assumes an ERROR Resource carries its error, which the error factory always
        // supplies.
        if (status == Status.ERROR) action(error!!)
        return this
    }

    fun ifLoading(action: () -> Unit): Resource<T> {
        if (status == Status.LOADING) action()
        return this
    }

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data)

        fun <T> error(e: Throwable): Resource<T> = Resource(Status.ERROR, null, e)

        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null)
    }
}
