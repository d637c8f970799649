/*
 * Declares the Retrofit interface for the main rental backend: config and translations, cars,
 * tariffs and map data, account, cards, bonuses and premium, login by SMS or call, registration,
 * and commands for each order's car. Every call is a suspend function whose result is wrapped in
 * ApiResponse. Paths that start with a slash resolve from the host root. Paths without one resolve
 * against the base URL's path, so the two forms reach the same place only when the base URL has no
 * path beyond the root.
 */
package tech.selrilin.sunrent.data.api

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import tech.selrilin.sunrent.data.api.models.response.ResponseBankCards
import tech.selrilin.sunrent.data.api.models.response.ResponseBonuses
import tech.selrilin.sunrent.data.api.models.response.ResponseCars
import tech.selrilin.sunrent.data.api.models.response.ResponseConfig
import tech.selrilin.sunrent.data.api.models.response.ResponseContacts
import tech.selrilin.sunrent.data.api.models.response.ResponseDots
import tech.selrilin.sunrent.data.api.models.response.ResponseFinishRent
import tech.selrilin.sunrent.data.api.models.response.ResponseHistoryCommon
import tech.selrilin.sunrent.data.api.models.response.ResponsePremium
import tech.selrilin.sunrent.data.api.models.response.ResponsePremiumDescriptions
import tech.selrilin.sunrent.data.api.models.response.ResponsePremiumItems
import tech.selrilin.sunrent.data.api.models.response.ResponsePremiumPurchase
import tech.selrilin.sunrent.data.api.models.response.ResponseReceipts
import tech.selrilin.sunrent.data.api.models.response.ResponseReg
import tech.selrilin.sunrent.data.api.models.response.ResponseTariffs
import tech.selrilin.sunrent.data.api.models.response.ResponseTranslate
import tech.selrilin.sunrent.data.api.models.response.ResponseUser
import tech.selrilin.sunrent.data.network.ApiResponse
import tech.selrilin.sunrent.domain.models.AllGeoZones
import tech.selrilin.sunrent.domain.models.Auth

/**
 * Unlike DefaultNetworkApi, every path here is relative to the Retrofit base URL the instance is
 * built with.
 */
interface NetworkApi {

    @GET("/api/v7/config.json")
    suspend fun getConfig(): ApiResponse<ResponseConfig>

    /**
     * Retrofit URL-encodes the locale and places it in the path, so "en" requests
     * /lang/en/lang.json.
     */
    @GET("/lang/{value}/lang.json")
    suspend fun getTranslate(@Path("value") locale: String): ApiResponse<ResponseTranslate>

    @GET("/api/v7/avaliableCars")
    suspend fun getAvailableCars(): ApiResponse<ResponseCars>

    /**
     * carId is sent as a query parameter, so 5 gives /api/v7/avaliableTariffs?carId=5.
     */
    @GET("/api/v7/avaliableTariffs")
    suspend fun getTariffs(@Query("carId") carId: Int): ApiResponse<ResponseTariffs>

    @GET("/api/v7/orders")
    suspend fun getHistoryOrders(): ApiResponse<ResponseHistoryCommon>

    @GET("/api/v7/getReceipts")
    suspend fun downloadReceipts(): ApiResponse<ResponseReceipts>

    @GET("/api/v7/contacts")
    suspend fun getSupportContacts(): ApiResponse<ResponseContacts>

    @GET("/api/v7/config/registration")
    suspend fun getRegDemands(): ApiResponse<ResponseReg>

    @GET("/api/v7/clientInfo")
    suspend fun getUserInfo(): ApiResponse<ResponseUser>

    @GET("/api/v7/map/dots")
    suspend fun getDots(): ApiResponse<ResponseDots>

    @GET("/api/v7/geozones")
    suspend fun getGeoZones(): ApiResponse<AllGeoZones>

    @GET("/api/v7/bankcards")
    suspend fun getBankCards(): ApiResponse<ResponseBankCards>

    @GET("/api/v7/bonusPacks")
    suspend fun getBonusPacks(): ApiResponse<ResponseBonuses>

    /**
     * With no leading slash, this path is resolved against the base URL's path rather than the
     * host root, like the other premium calls and activatePromoCode.
     */
    @GET("api/v7/premium")
    suspend fun getPremiumInfo(): ApiResponse<ResponsePremium>

    @GET("api/v7/premium/descriptions")
    suspend fun getPremiumDescriptions(): ApiResponse<ResponsePremiumDescriptions>

    @GET("api/premium/items")
    suspend fun getPremiumItems(): ApiResponse<ResponsePremiumItems>

    /**
     * The premium id fills the path segment, so 3 posts to api/v7/premium/3/buy with no body.
     */
    @POST("api/v7/premium/{id}/buy")
    suspend fun buyPremium(@Path("id") id: Int): ApiResponse<ResponsePremiumPurchase>

    @POST("/api/v7/logout")
    suspend fun logout(): ApiResponse<ResponseUser>

    /**
     * Posts to /api/client/delete with no body, and the declared result type is Unit.
     */
    @POST("/api/client/delete")
    suspend fun deleteAccount(): ApiResponse<Unit>

    @POST("/api/v7/bonusPacks/{id}/buy")
    suspend fun buyBonusPacks(@Path("id") packId: Int): ApiResponse<ResponseUser>

    /**
     * Like the other order commands that follow (beep, park, unlock, drive), this posts to
     * /api/v7/order/{id}/ plus the action, sends no body and returns ResponseUser.
     */
    @POST("/api/v7/order/{id}/light")
    suspend fun light(@Path("id") orderId: Int): ApiResponse<ResponseUser>

    @POST("/api/v7/order/{id}/beep")
    suspend fun beep(@Path("id") orderId: Int): ApiResponse<ResponseUser>

    @POST("/api/v7/order/{id}/park")
    suspend fun park(@Path("id") orderId: Int): ApiResponse<ResponseUser>

    @POST("/api/v7/order/{id}/unlock")
    suspend fun openLock(@Path("id") orderOd: Int): ApiResponse<ResponseUser>

    @POST("/api/v7/order/{id}/drive")
    suspend fun drive(@Path("id") orderId: Int): ApiResponse<ResponseUser>

    @POST("api/v7/promocode/activate/{code}")
    suspend fun activatePromoCode(@Path("code") code: String): ApiResponse<ResponseUser>

    /**
     * Both setting the main card and deleting a card return ResponseBankCards; deletion uses HTTP
     * DELETE on the card's own path.
     */
    @POST("/api/v7/bankcards/{id}/setmain")
    suspend fun setMainCard(@Path("id") cardId: Int): ApiResponse<ResponseBankCards>

    @DELETE("/api/v7/bankcards/{id}")
    suspend fun deleteCard(@Path("id") cardId: Int): ApiResponse<ResponseBankCards>

    /**
     * The phone and sms_code are sent as form fields, and the caller supplies the Accept header
     * value on each call.
     */
    @FormUrlEncoded
    @POST("/api/v7/login")
    suspend fun sendSmsCode(
        @Field("phone") number: String,
        @Field("sms_code") code: String,
        @Header("Accept") acceptHeader: String
    ): ApiResponse<ResponseUser>

    @FormUrlEncoded
    @POST("/api/v7/loginByCall")
    suspend fun loginByCall(@Field("phone") number: String): ApiResponse<ResponseUser>

    /**
     * Requests an SMS token for the phone number; unlike the other login calls, it returns Auth.
     */
    @FormUrlEncoded
    @POST("/api/v7/sendSmsToken")
    suspend fun getSms(@Field("phone") number: String): ApiResponse<Auth>

    /**
     * The caller builds the multipart body, and Retrofit sends it with that body's own boundary
     * content type.
     */
    @POST("/api/v7/registration")
    suspend fun registration(@Body body: MultipartBody): ApiResponse<ResponseUser>

    /**
     * initDrive and startDrive both post a multipart body to the same initdrive path; only their
     * names differ.
     */
    @POST("/api/v7/order/{id}/initdrive")
    suspend fun initDrive(
        @Path("id") orderId: Int,
        @Body body: MultipartBody
    ): ApiResponse<ResponseUser>

    @POST("/api/v7/order/{id}/initdrive")
    suspend fun startDrive(@Path("id") orderId: Int, @Body body: MultipartBody):
            ApiResponse<ResponseUser>

    /**
     * Finishing an order returns ResponseFinishRent rather than ResponseUser.
     */
    @POST("/api/v7/order/{id}/finish")
    suspend fun finish(@Path("id") orderId: Int, @Body body: MultipartBody): ApiResponse<ResponseFinishRent>

    /**
     * Sends a form-encoded booking. Retrofit leaves a null abonementId out of the form, and
     * hasInsurance goes out as an Int, so 1 gives activate_life_insurance=1.
     */
    @FormUrlEncoded
    @POST("/api/v7/order/book")
    suspend fun book(
        @Field("carId") carId: Int,
        @Field("tariffId") tariffId: Int,
        @Field("abonementId") abonementId: Int?,
        @Field("start_lat") start_lat: Double,
        @Field("start_lon") start_lon: Double,
        @Field("app_ver") app_ver: String,
        @Field("os_type") os_type: String,
        @Field("os_ver") os_ver: Int,
        @Field("activate_life_insurance") hasInsurance: Int
    ): ApiResponse<ResponseUser>

    @POST("/api/v7/tryPayDebts")
    suspend fun payDebt(): ApiResponse<ResponseUser>

    @POST("/api/v7/uploadDocs")
    suspend fun repeatSelfie(@Body body: MultipartBody): ApiResponse<ResponseUser>

    /**
     * Posts to a v6 path rather than v7 and returns the raw ResponseBody with no model conversion.
     */
    @FormUrlEncoded
    @POST("/api/v6/renewFirebaseTokenAndroid")
    suspend fun sendFirebaseToken(@Field("token") token: String): ApiResponse<ResponseBody>
}
