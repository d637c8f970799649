/*
 * Wraps the authentication calls of NetworkApi, turning each ApiSuccessResponse into
 * Resource.success and each ApiErrorResponse into Resource.error with its error. sendSmsCode and
 * logout pass on only the client from the response body, while loginByCall returns the network
 * result unchanged.
 */
package tech.selrilin.sunrent.data.repository

import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.api.NetworkApi
import tech.selrilin.sunrent.data.network.ApiErrorResponse
import tech.selrilin.sunrent.data.network.ApiSuccessResponse
import tech.selrilin.sunrent.domain.models.Auth
import tech.selrilin.sunrent.domain.models.User

class RepositoryAuth(
    private val networkApi: NetworkApi
) {

    /**
     * The two branches cover the whole result type, since this when has no else and is used as a
     * value.
     */
    suspend fun getSms(number: String): Resource<Auth> =
        when (val result = networkApi.getSms(number)) {
            is ApiSuccessResponse -> Resource.success(result.data)
            is ApiErrorResponse -> Resource.error(result.error)
        }

    suspend fun sendSmsCode(number: String, code: String): Resource<User> {
        return when (val result = networkApi.sendSmsCode(number, code, "application/json")) {
            is ApiSuccessResponse -> Resource.success(result.data.client)
            is ApiErrorResponse -> Resource.error(result.error)
        }
    }

    suspend fun logout(): Resource<User> =
        when (val result = networkApi.logout()) {
            is ApiSuccessResponse -> Resource.success(result.data.client)
            is ApiErrorResponse -> Resource.error(result.error)
        }

    suspend fun loginByCall(number: String) =
        networkApi.loginByCall(number)
}
