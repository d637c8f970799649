/*
 * Turns Retrofit methods declared to return ApiResponse<X> into calls that do not fail. The
 * factory checks the declared type, and the adapter wraps each raw call in NetworkResponseCall.
 * Every outcome then goes through toApiResponse into a successful Response holding either
 * ApiSuccessResponse or ApiErrorResponse. Cancel, clone, timeout and request state pass straight
 * through to the wrapped call.
 */
package tech.selrilin.sunrent.data.network

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

import tech.selrilin.sunrent.data.exceptions.ApiException
import tech.selrilin.sunrent.data.exceptions.TokenInvalidException

/**
 * Adapts the suspend functions that return ApiResponse<X> (seen by Retrofit as Call<ApiResponse<X>>)
 * to a call that always succeeds: a 2xx answer gives ApiSuccessResponse of the body, HTTP 401 gives
 * TokenInvalidException, any other answer an ApiException with the server's error text, and a
 * failed call an ApiException with its message.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit to try the next adapter factory. A bare Call with no type
        // argument is refused here.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        // Only Call<ApiResponse<X>> gets through. For Call<ApiResponse<User>>, responseType is
        // ApiResponse<User> and the success type becomes User.
        if (getRawType(responseType) != ApiResponse::class.java || responseType !is ParameterizedType) return null
        return NetworkResponseAdapter<Any>(getParameterUpperBound(0, responseType))
    }
}

private class NetworkResponseAdapter<S : Any>(private val successType: Type) : CallAdapter<S, Call<ApiResponse<S>>> {

    /**
     * Retrofit picks the body converter from this type, so the body arrives already as X.
     */
    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Call<ApiResponse<S>> = NetworkResponseCall(call, successType)
}

private class NetworkResponseCall<S : Any>(
    private val delegate: Call<S>,
    private val successType: Type
) : Call<ApiResponse<S>> {

    override fun enqueue(callback: Callback<ApiResponse<S>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                // Wrapping the result in Response.success means the caller's onResponse runs even
                // for HTTP errors.
                callback.onResponse(this@NetworkResponseCall, Response.success(toApiResponse(response)))
            }

            override fun onFailure(call: Call<S>, t: Throwable) {
                // Only the failure's message is kept; the original Throwable itself is dropped.
                callback.onResponse(this@NetworkResponseCall, Response.success(ApiErrorResponse(ApiException(t.message))))
            }
        })
    }

    override fun execute(): Response<ApiResponse<S>> = Response.success(
        try {
            toApiResponse(delegate.execute())
        } catch (e: Exception) {
            ApiErrorResponse(ApiException(e.message))
        }
    )

    @Suppress("UNCHECKED_CAST")
    private fun toApiResponse(response: Response<S>): ApiResponse<S> {
        if (response.isSuccessful) {
            // A body-less answer (204/205) has no body: for ApiResponse<Unit> that is Unit.
            val body = response.body() ?: (if (successType == Unit::class.java) Unit as S else null)
            // A 2xx answer with no body, for any type other than Unit, is reported as an error.
            return if (body != null) ApiSuccessResponse(body) else ApiErrorResponse(ApiException("Unknown error"))
        }
        // This is checked before the general case, so a 401 always gives TokenInvalidException,
        // which has no message.
        if (response.code() == 401) return ApiErrorResponse(TokenInvalidException())
        // With no error body, the ApiException's message is null.
        return ApiErrorResponse(ApiException(response.errorBody()?.getErrorString()))
    }

    /**
     * The wrapped call is cloned too, since a Retrofit Call can run only once.
     */
    override fun clone(): Call<ApiResponse<S>> = NetworkResponseCall(delegate.clone(), successType)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
