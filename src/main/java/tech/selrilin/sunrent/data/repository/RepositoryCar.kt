/*
 * Gives the rest of the app one place to reach the car-rental backend and a few stored settings.
 * Most methods call one NetworkApi endpoint and turn the ApiSuccessResponse or ApiErrorResponse
 * into a Resource, converting the response body into domain models on the way. The inspectionCar
 * field is shared state: getTariffs and book read its id, so it has to be set before either is
 * called. finish and initDrive send their photos as multipart forms, and the map-display and
 * minimum-charge settings go straight to SharedPref.
 */
package tech.selrilin.sunrent.data.repository

import android.os.Build
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.api.NetworkApi
import tech.selrilin.sunrent.data.api.models.response.ResponseCars
import tech.selrilin.sunrent.data.api.models.response.ResponseDots
import tech.selrilin.sunrent.data.api.models.response.ResponseFinishRent
import tech.selrilin.sunrent.data.api.models.response.ResponseTariffs
import tech.selrilin.sunrent.data.api.models.response.ResponseUser
import tech.selrilin.sunrent.data.exceptions.ApiException
import tech.selrilin.sunrent.data.network.ApiErrorResponse
import tech.selrilin.sunrent.data.network.ApiResponse
import tech.selrilin.sunrent.data.network.ApiSuccessResponse
import tech.selrilin.sunrent.data.preferences.SharedPref
import tech.selrilin.sunrent.domain.models.AllGeoZones
import tech.selrilin.sunrent.domain.models.Car
import tech.selrilin.sunrent.domain.models.Dot
import tech.selrilin.sunrent.domain.models.Report
import tech.selrilin.sunrent.domain.models.Tariff
import tech.selrilin.sunrent.domain.models.User
import tech.selrilin.sunrent.utils.convertTariffs
import tech.selrilin.sunrent.utils.convertUser
import tech.selrilin.sunrent.utils.getCars

class RepositoryCar(
    private val networkApi: NetworkApi,
    private val sharedPref: SharedPref
) {
    /**
     * The car being looked at before booking. getTariffs and book use its id, so it must be set
     * before they are called.
     */
    var inspectionCar: Car? = null

    /**
     * Converts the ResponseCars body into domain cars with getCars; on failure, the API error
     * becomes the Resource error.
     */
    suspend fun getAvailableCars(): Resource<List<Car>> {
        val response = networkApi.getAvailableCars()

        return when (response) {
            is ApiSuccessResponse -> {
                Resource.success(getCars(response.data as ResponseCars))
            }
            is ApiErrorResponse -> {
                Resource.error(response.error as Throwable)
            }
        }
    }
    /**
     * Unlike most methods here, this returns an ApiResponse rather than a Resource, so callers
     * must match on ApiSuccessResponse and ApiErrorResponse.
     */
    suspend fun getTariffs(): ApiResponse<List<Tariff>> {

        // With no car chosen, it returns an error with a new ApiException and makes no network
        // call.
        val car = inspectionCar ?: return ApiErrorResponse(ApiException())

        val response = networkApi.getTariffs(car.id)
        return when (response) {
            is ApiSuccessResponse -> {
                val list = (response.data as ResponseTariffs).tariffs.convertTariffs()
                ApiSuccessResponse(list)
            }
            is ApiErrorResponse -> ApiErrorResponse(response.error)
        }
    }
    /**
     * Returns the raw ApiResponse<ResponseUser> without converting it. hasInsurance is sent as 1
     * or 0.
     */
    suspend fun book(hasInsurance: Boolean, tariffId: Int, abonementId: Int? = null, start_lat: Double, start_lon: Double): ApiResponse<ResponseUser> {

        // If inspectionCar is null, the !! below throws a NullPointerException before any request
        // is sent.
        val carId = inspectionCar?.id
        // Besides the booking data, it sends a fixed client label, the ANDROID platform string and
        // the device SDK level.
        return networkApi.book(
            carId!!,
            tariffId,
            abonementId,
            start_lat,
            start_lon,
            "2.9.1 (55)",
            ANDROID,
            Build.VERSION.SDK_INT,
            if (hasInsurance) 1 else 0
        )
    }
    /**
     * Ends the rent with id and returns the Report from ResponseFinishRent. With the default empty
     * photos list, only the two coordinates are sent.
     */
    suspend fun finish(id: Int, lat: Double, lon: Double, photos: List<File> = listOf()): Resource<Report> {

        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        // Both coordinates are sent as Double.toString text, so 55.75 becomes "55.75".
        builder.addFormDataPart("finish_lon", lon.toString())
        builder.addFormDataPart("finish_lat", lat.toString())
        for (file in photos) {
            // Every file is added under the same field name, so three photos make three
            // "finish_photos[]" parts.
            builder.addFormDataPart("finish_photos[]", file.name, file.asRequestBody("multipart/form-data".toMediaType()))
        }
        val requestBody = builder.build()

        val response = networkApi.finish(id, requestBody)
        return when (response) {
            is ApiSuccessResponse -> {
                val report = ((response).data as ResponseFinishRent).report
                Resource.success(report)
            }
            is ApiErrorResponse -> {
                Resource.error(response.error as Throwable)
            }
        }
    }
    /**
     * Starts the drive for orderId, sending an optional selfie, and returns the updated user from
     * convertUser.
     */
    suspend fun initDrive(orderId: Int, photo: File? = null): Resource<User> {

        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        // A placeholder part is added, so the form still has a part when photo is null. OkHttp's
        // MultipartBody.Builder.build throws if it has no parts.
        builder.addFormDataPart("", "")
        photo?.let { file ->
            val requestBody = file.asRequestBody("multipart/form-data".toMediaType())
            builder.addFormDataPart("selfie", file.name, requestBody)
        }
        val requestBody = builder.build()

        val response = networkApi.initDrive(orderId, requestBody)
        return when (response) {
            is ApiSuccessResponse -> {
                val carData = ((response).data as ResponseUser).convertUser()
                Resource.success(carData)
            }
            is ApiErrorResponse -> {
                Resource.error(response.error as Throwable)
            }
        }
    }
    /**
     * A success becomes true whatever the body holds, and only errors carry detail. light and
     * openLock follow the same pattern.
     */
    suspend fun beep(id: Int): Resource<Boolean> {

        val response = networkApi.beep(id)
        return when (response) {
            is ApiSuccessResponse -> {
                Resource.success(true)
            }
            is ApiErrorResponse -> {
                Resource.error(response.error as Throwable)
            }
        }
    }
    suspend fun light(id: Int): Resource<Boolean> {

        val response = networkApi.light(id)
        return when (response) {
            is ApiSuccessResponse -> {
                Resource.success(true)
            }
            is ApiErrorResponse -> {
                Resource.error(response.error as Throwable)
            }
        }
    }
    /**
     * park and drive both return the user converted from ResponseUser, so callers can refresh
     * their state from the server's reply.
     */
    suspend fun park(id: Int): Resource<User> {

        val response = networkApi.park(id)
        return when (response) {
            is ApiSuccessResponse -> {
                Resource.success(((response).data as ResponseUser).convertUser())
            }
            is ApiErrorResponse -> {
                Resource.error(response.error as Throwable)
            }
        }
    }
    suspend fun drive(id: Int): Resource<User> {

        val response = networkApi.drive(id)
        return when (response) {
            is ApiSuccessResponse -> {
                Resource.success(((response).data as ResponseUser).convertUser())
            }
            is ApiErrorResponse -> {
                Resource.error(response.error as Throwable)
            }
        }
    }
    suspend fun openLock(id: Int): Resource<Boolean> {

        val response = networkApi.openLock(id)
        return when (response) {
            is ApiSuccessResponse -> {
                Resource.success(true)
            }
            is ApiErrorResponse -> {
                Resource.error(response.error as Throwable)
            }
        }
    }
    suspend fun getGeoZones(): Resource<AllGeoZones> {

        val response = networkApi.getGeoZones()
        return when (response) {
            is ApiSuccessResponse -> {
                // The data goes through without a cast or conversion, so the API already gives
                // AllGeoZones here.
                Resource.success(response.data)
            }
            is ApiErrorResponse -> {
                Resource.error(response.error as Throwable)
            }
        }
    }
    suspend fun getDots(): Resource<List<Dot>> {

        val response = networkApi.getDots()
        return when (response) {
            is ApiSuccessResponse -> {
                // Only the dots list is kept from ResponseDots.
                Resource.success((response.data as ResponseDots).dots)
            }
            is ApiErrorResponse -> {
                Resource.error(response.error as Throwable)
            }
        }
    }

    /**
     * This setting and the ones below are stored only in SharedPref, with no network call.
     */
    fun showGeoZonesFinish(): Boolean = sharedPref.showGeoZonesFinish()

    fun setShowGeoZonesFinish(show: Boolean) = sharedPref.setShowGeoZonesFinish(show)

    fun showGeoZonesUsage(): Boolean = sharedPref.showGeoZonesUsage()

    fun setShowGeoZonesUsage(show: Boolean) = sharedPref.setShowGeoZonesUsage(show)

    fun showGeoDots(): Boolean = sharedPref.showGeoDots()

    fun setShowGeoDots(show: Boolean) = sharedPref.setShowGeoDots(show)
    fun getMinCharge(): Int = sharedPref.getMinCharge()
    fun setMinCharge(minCharge: Int) = sharedPref.setMinCharge(minCharge)

    companion object {
        // The platform value sent by book.
        private const val ANDROID = "ANDROID"
    }
}
