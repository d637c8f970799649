/*
 * Fetches ride history and receipts from NetworkApi, unwraps each success payload into its domain
 * list and sorts it newest first by a parsed timestamp string. Errors are rebuilt with the same
 * error and are not sorted.
 */
package tech.selrilin.sunrent.data.repository

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

import tech.selrilin.sunrent.data.api.NetworkApi
import tech.selrilin.sunrent.data.api.models.response.ResponseHistoryCommon
import tech.selrilin.sunrent.data.api.models.response.ResponseReceipts
import tech.selrilin.sunrent.data.network.ApiErrorResponse
import tech.selrilin.sunrent.data.network.ApiResponse
import tech.selrilin.sunrent.data.network.ApiSuccessResponse
import tech.selrilin.sunrent.domain.models.Receipt
import tech.selrilin.sunrent.domain.models.Trip

/**
 * Both sorts rely on this pattern; a timestamp in any other layout makes parse throw and fails the
 * whole call rather than skipping that entry.
 */
private val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

class RepositoryHistory(
    private val networkApi: NetworkApi
) {

    suspend fun getHistoryOrders(): ApiResponse<List<Trip>> {
        val response = networkApi.getHistoryOrders()
        // This step only unwraps the payload; sorting happens in the second when, so an error
        // passes through both steps unchanged.
        val data: ApiResponse<List<Trip>> = when (response) {
            is ApiErrorResponse -> ApiErrorResponse(response.error)
            is ApiSuccessResponse -> ApiSuccessResponse((response.data as ResponseHistoryCommon).orders)
        }
        return when (data) {
            is ApiErrorResponse -> ApiErrorResponse(data.error)
            is ApiSuccessResponse -> {
                ApiSuccessResponse(data.data.sortedByDescending {
                    // All values use the same fixed offset, so the order of local times is kept: a
                    // trip at 10:00:00 gets 1800 more seconds than one at 09:30:00 on the same
                    // day, so it comes first.
                    LocalDateTime.parse(it.startTime, dateTimeFormatter).toEpochSecond(
                        ZoneOffset.UTC
                    )
                })
            }
        }
    }

    suspend fun downloadReceipts(): ApiResponse<List<Receipt>> {
        val response = networkApi.downloadReceipts()
        return when (response) {
            is ApiErrorResponse -> ApiErrorResponse(response.error)
            is ApiSuccessResponse ->
                ApiSuccessResponse((response.data as ResponseReceipts).receipts.sortedByDescending {
                    LocalDateTime.parse(it.createdAt, dateTimeFormatter)
                        .toEpochSecond(ZoneOffset.UTC)
                })
        }
    }
}
