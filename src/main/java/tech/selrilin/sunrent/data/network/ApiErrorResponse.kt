/*
 * Failure branch of ApiResponse, carrying the ApiException that describes the error.
 */
package tech.selrilin.sunrent.data.network

import tech.selrilin.sunrent.data.exceptions.ApiException

data class ApiErrorResponse<T>(val error: ApiException) : ApiResponse<T>()
