/*
 * Books a car with the chosen insurance, tariff and optional abonement, sends the device location
 * with the request, and turns the refreshed user state into the booked Order.
 */
package tech.selrilin.sunrent.domain.usecase

import tech.selrilin.sunrent.data.exceptions.ApiException
import tech.selrilin.sunrent.data.network.ApiErrorResponse
import tech.selrilin.sunrent.data.network.ApiResponse
import tech.selrilin.sunrent.data.network.ApiSuccessResponse
import tech.selrilin.sunrent.data.repository.RepositoryCar
import tech.selrilin.sunrent.data.repository.RepositoryUser
import tech.selrilin.sunrent.domain.location.LocationTracker
import tech.selrilin.sunrent.domain.models.Order

class UseCaseBook(
    private val userRepository: RepositoryUser,
    private val carRepository: RepositoryCar,
    private val locationTracker: LocationTracker
) {

    suspend fun execute(
        hasInsurance: Boolean,
        tariffId: Int,
        abonementId: Int?
    ): ApiResponse<Order> {
        val location = locationTracker.getCurrentLocation()
        val apiResponse =
            carRepository.book(
                hasInsurance,
                tariffId,
                abonementId,
                location?.latitude ?: 0.0,
                location?.longitude ?: 0.0
            )
        return when (apiResponse) {
            is ApiSuccessResponse -> {
                // setUser must run first because the order is read back from
                // userRepository.oldMainOrder, not from the response. A successful booking with no
                // such order reaches the caller as an ApiErrorResponse holding a bare
                // ApiException.
                userRepository.setUser(apiResponse.data.client)
                val order = userRepository.oldMainOrder
                if (order != null) {
                    ApiSuccessResponse(order)
                } else {
                    ApiErrorResponse(ApiException())
                }
            }
            is ApiErrorResponse -> {
                // The error is rewrapped only to change the type parameter to Order.
                ApiErrorResponse(apiResponse.error)
            }
        }
    }
}
