/*
 * Drives the registration flow. getRegInfo fetches which fields the server requires and appends
 * one RegState step per required field after NAME. register checks the selfie rule, packs the
 * user's data into a multipart form and posts it, turning the API reply into a Resource. Until
 * getRegInfo succeeds, the step list holds only NAME.
 */
package tech.selrilin.sunrent.data.repository

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.api.NetworkApi
import tech.selrilin.sunrent.data.network.ApiErrorResponse
import tech.selrilin.sunrent.data.network.ApiSuccessResponse
import tech.selrilin.sunrent.domain.models.RegDemands
import tech.selrilin.sunrent.domain.models.RegInfo
import tech.selrilin.sunrent.error.NoPhotoFoundError
import tech.selrilin.sunrent.ui.registration.RegState
import tech.selrilin.sunrent.utils.SunrentDateFormatter
import tech.selrilin.sunrent.utils.convertRegDemands

class RepositoryRegistration(private val networkApi: NetworkApi) {

    /**
     * regDemandsArray starts out as this same object, so steps added by getRegInfo show through
     * getRegDemandsArray until setRegDemandsArray swaps in another list.
     */
    private val _regDemandsArray = arrayListOf(RegState.NAME)
    private var regDemandsArray: List<RegState> = _regDemandsArray
    fun getRegDemandsArray() = regDemandsArray
    fun setRegDemandsArray(regDemandsArray: List<RegState>) {
        this.regDemandsArray = regDemandsArray
    }

    suspend fun getRegInfo(): Resource<RegDemands> {
        return when (val response = networkApi.getRegDemands()) {
            is ApiSuccessResponse -> {
                val demands = response.data.convertRegDemands()
                // Steps are appended in this fixed order, so if only surname and email are
                // required the list becomes NAME, SURNAME, MAIL.
                if (demands.middlenameIsRequired) _regDemandsArray.add(RegState.MIDDLE_NAME)
                if (demands.surnameIsRequired) _regDemandsArray.add(RegState.SURNAME)
                if (demands.birthdateIsRequired) _regDemandsArray.add(RegState.BIRTHDAY)
                if (demands.emailIsRequired) _regDemandsArray.add(RegState.MAIL)
                if (demands.selfieIsRequired) _regDemandsArray.add(RegState.SELFIE)
                return Resource.success(demands)
            }
            is ApiErrorResponse -> Resource.error(response.error)
        }
    }

    suspend fun register(needSelfie: Boolean = false, regInfo: RegInfo, photo: File?): Resource<Boolean> {
        // A missing photo is an error only when a selfie is needed; otherwise the selfie part is
        // simply left out.
        if (needSelfie && photo == null) return Resource.error(NoPhotoFoundError())
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)

        builder.addFormDataPart("name", regInfo.name)
        builder.addFormDataPart("surname", regInfo.surname)
        builder.addFormDataPart("middle_name", regInfo.middleName)
        // The date is rewritten from day.month.year to year-month-day, e.g. 05.03.1990 becomes
        // 1990-03-05.
        builder.addFormDataPart(
            "birth_date",
            SunrentDateFormatter.convertDate(regInfo.birthday, "dd.MM.yyyy", "yyyy-MM-dd")
        )
        builder.addFormDataPart("email", regInfo.mail)
        // Inside run, name is the File's own name, used as the part's filename.
        photo?.run {
            builder.addFormDataPart(
                "selfie", name,
                photo.asRequestBody("multipart/form-data".toMediaType())
            )
        }
        val body = builder.build()
        return when (val response = networkApi.registration(body)) {
            is ApiSuccessResponse -> Resource.success(true)
            is ApiErrorResponse -> Resource.error(response.error)
        }
    }
}
