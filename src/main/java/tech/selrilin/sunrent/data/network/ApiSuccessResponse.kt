/*
 * Success branch of ApiResponse, holding the decoded payload of type T.
 */
package tech.selrilin.sunrent.data.network

data class ApiSuccessResponse<T>(val data: T) : ApiResponse<T>()
