/*
 * Fetches tariffs on the IO dispatcher and drops each tariff whose name starts with an asterisk.
 * The success or error response is then rebuilt around the result.
 */
package tech.selrilin.sunrent.domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import tech.selrilin.sunrent.data.network.ApiErrorResponse
import tech.selrilin.sunrent.data.network.ApiResponse
import tech.selrilin.sunrent.data.network.ApiSuccessResponse
import tech.selrilin.sunrent.data.repository.RepositoryCar
import tech.selrilin.sunrent.domain.models.Tariff

@Singleton
class UseCaseDownloadTariffs @Inject constructor(
    private val carRepository: RepositoryCar
) {
    suspend operator fun invoke(): ApiResponse<List<Tariff>> {
        return withContext(Dispatchers.IO) {
            when (val response = carRepository.getTariffs()) {
                is ApiSuccessResponse -> {
                    // firstOrNull keeps tariffs with an empty name, because null is not '*'; for
                    // the names "*Test" and "Day", only "Day" is kept.
                    val tariffs = response.data.filter { it.name.firstOrNull() != '*' }
                    ApiSuccessResponse(tariffs)
                }

                is ApiErrorResponse -> {
                    // The original error is passed on unchanged in a new error response.
                    ApiErrorResponse(response.error)
                }
            }
        }
    }
}
