/*
 * Declares Retrofit calls that take a full URL for each request instead of a path under a base
 * URL, for the config, translations and available cars.
 */
package tech.selrilin.sunrent.data.api

import retrofit2.http.GET
import retrofit2.http.Url

import tech.selrilin.sunrent.data.api.models.response.ResponseCars
import tech.selrilin.sunrent.data.api.models.response.ResponseConfig
import tech.selrilin.sunrent.data.api.models.response.ResponseTranslate
import tech.selrilin.sunrent.data.network.ApiResponse

interface DefaultNetworkApi {

    /**
     * With no argument, the URL is the sunrent.server property, or the same host as
     * Config.realRussiaServer, followed by /api/v7/config.json.
     */
    @GET
    suspend fun getDefaultConfig(@Url() url: String = (tech.selrilin.sunrent.data.Config.server ?: "https://ru.service.example") + "/api/v7/config.json"): ApiResponse<ResponseConfig>

    @GET
    suspend fun getDefaultTranslate(@Url url: String): ApiResponse<ResponseTranslate>

    @GET
    suspend fun getAvailableCars(@Url() url: String): ApiResponse<ResponseCars>

}
