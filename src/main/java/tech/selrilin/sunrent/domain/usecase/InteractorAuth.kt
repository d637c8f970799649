/*
 * Logs users in by SMS code or by call and logs them out, keeping the stored user and the Carrot
 * SDK session in step with the server. Each login path calls RepositoryAuth and, only on success,
 * builds a country-prefixed id from RepositorySettings, authenticates it with Carrot, sets the
 * phone property and then stores the user in RepositoryUser. Logout deinitialises Carrot before
 * storing the returned user, while getSms only forwards the number.
 */
package tech.selrilin.sunrent.domain.usecase

import io.carrotquest_sdk.android.Carrot
import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.network.ApiResponse
import tech.selrilin.sunrent.data.network.ApiSuccessResponse
import tech.selrilin.sunrent.data.repository.RepositoryAuth
import tech.selrilin.sunrent.data.repository.RepositorySettings
import tech.selrilin.sunrent.data.repository.RepositoryUser
import tech.selrilin.sunrent.domain.models.Auth
import tech.selrilin.sunrent.domain.models.CountryType
import tech.selrilin.sunrent.domain.models.User

/**
 * Interactor для авторизации.
 */
class InteractorAuth(
    private val authRepository: RepositoryAuth,
    val userRepository: RepositoryUser,
    val repositorySettings: RepositorySettings
) {

    /**
     * Work inside ifSuccess runs only for a successful resource, and the resource is returned
     * unchanged either way, so callers see the repository's result as is.
     */
    suspend fun sendSmsCode(number: String, code: String): Resource<User> {
        val resource = authRepository.sendSmsCode(number, code)
        resource.ifSuccess { d ->
            val countryCode = when (repositorySettings.getCountryType()) {
                CountryType.RUSSIA -> "ru_"
                CountryType.UZBEKISTAN -> "uz_"
                CountryType.KYRGYZSTAN -> "kg_"
                CountryType.BELARUS -> "by_"
                CountryType.ARMENIA -> "am_"
                CountryType.TEST -> ""
                CountryType.UNKNOWN -> ""
            }
            val authKey =
                "<CARROT_USER_AUTH_KEY>"
            Carrot.auth(
                countryCode + d?.id, authKey
            )
            Carrot.setUserProperty("\$phone", d?.phone)
            userRepository.setUser(resource.data)
        }
        return resource
    }

    suspend fun logout(): Resource<User> {
        val resource = authRepository.logout()
        resource.ifSuccess { d ->
            Carrot.deInit()
            userRepository.setUser(d)
        }
        return resource
    }

    suspend fun getSms(number: String): Resource<Auth> {
        return authRepository.getSms(number)
    }

    suspend fun authByCall(number: String): ApiResponse<User> {
        // The login response is narrowed to its client, so the returned ApiResponse carries only
        // the User.
        val result = authRepository.loginByCall(number).map {
            it.client
        }
        if (result is ApiSuccessResponse) {
            val countryCode = when (repositorySettings.getCountryType()) {
                CountryType.RUSSIA -> "ru_"
                CountryType.UZBEKISTAN -> "uz_"
                CountryType.KYRGYZSTAN -> "kg_"
                CountryType.BELARUS -> "by_"
                CountryType.ARMENIA -> "am_"
                CountryType.TEST -> ""
                CountryType.UNKNOWN -> ""
            }
            val authKey =
                "<CARROT_USER_AUTH_KEY>"
            Carrot.auth(
                countryCode + result.data.id, authKey
            )
            Carrot.setUserProperty("\$phone", result.data.phone)
            userRepository.setUser(result.data)
        }
        return result
    }
}
