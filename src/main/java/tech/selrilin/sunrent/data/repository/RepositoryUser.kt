/*
 * Keeps the signed-in user's session as observable StateFlows and wraps the user-related network
 * calls that refresh it. getUserInfo passes the server user to setUser. setUser decides the screen
 * state with resolveState and picks the main order with resolveMainOrder before it publishes the
 * new orders list, because both resolvers compare the new orders against the previous list. The
 * config calls push their result into ConfigProvider, and the support lookup chooses a current
 * support contact. The promo, selfie and delete calls only return Resource results and leave the
 * session flows as they are.
 */
package tech.selrilin.sunrent.data.repository

import android.location.Location

import java.io.File

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.api.DefaultNetworkApi
import tech.selrilin.sunrent.data.api.NetworkApi
import tech.selrilin.sunrent.data.exceptions.TokenInvalidException
import tech.selrilin.sunrent.data.mapper.toAppConfig
import tech.selrilin.sunrent.data.network.ApiErrorResponse
import tech.selrilin.sunrent.data.network.ApiSuccessResponse
import tech.selrilin.sunrent.data.preferences.SharedPref
import tech.selrilin.sunrent.domain.models.Order
import tech.selrilin.sunrent.domain.models.PlaceSupport
import tech.selrilin.sunrent.domain.models.State
import tech.selrilin.sunrent.domain.models.User
import tech.selrilin.sunrent.utils.ConfigProvider
import tech.selrilin.sunrent.utils.convertUser

class RepositoryUser(
    private val networkApi: NetworkApi,
    private val sharedPref: SharedPref,
    private val defaultNetworkApi: DefaultNetworkApi
) {

    companion object {
        /**
         * Marks that no order is selected. resolveMainOrder also tests for the literal -1, so this
         * value and that check must stay equal.
         */
        const val NO_ORDER = -1
    }

    var location: Location = Location("")

    private val _user: MutableStateFlow<User> = MutableStateFlow(User.createNoAuthedUser())
    val user: StateFlow<User> = _user.asStateFlow()

    private val _state: MutableStateFlow<State> = MutableStateFlow(State.NO_STATE)
    val state: StateFlow<State> = _state.asStateFlow()

    private val _mainOrderId: MutableStateFlow<Int> = MutableStateFlow(NO_ORDER)
    val mainOrderId: StateFlow<Int> = _mainOrderId.asStateFlow()

    private val _orders = MutableStateFlow<List<Order>>(arrayListOf())
    val orders: StateFlow<List<Order>> = _orders.asStateFlow()

    private val _currentSupport: MutableStateFlow<PlaceSupport?> = MutableStateFlow(null)
    val currentSupport = _currentSupport.asStateFlow()

    fun setState(state: State) {
        _state.value = state
    }

    fun setMainOrderId(id: Int) {
        _mainOrderId.value = id
    }

    /**
     * Picks which order is the main one. If exactly one order was added (for example, 2 stored
     * orders and 3 new ones), it takes the last new order. Otherwise it keeps the current id if
     * that id is still present, and falls back to the first order. An empty list resets to
     * NO_ORDER.
     */
    private fun resolveMainOrder(newOrders: List<Order>) {
        if (newOrders.isNotEmpty()) {
            _mainOrderId.value = if ((newOrders.size - orders.value.size) == 1) {
                newOrders.last().id
            } else {
                if (mainOrderId.value == -1) {
                    newOrders.first().id
                } else {
                    if (newOrders.firstOrNull { it.id == _mainOrderId.value } == null) {
                        newOrders.first().id
                    } else {
                        // Writes back the same id it just matched, so the current selection stays
                        // in effect.
                        _mainOrderId.value =
                            newOrders.first { _mainOrderId.value == it.id }.id
                        _mainOrderId.value
                    }
                }
            }
        } else {
            _mainOrderId.value = NO_ORDER
        }
    }

    /**
     * A null user forces VIEW_STATE. On the first resolution (NO_STATE), any orders give
     * ORDER_STATE. After that, an empty list switches to VIEW_STATE and a higher order count than
     * the stored list switches to ORDER_STATE; an equal or smaller non-empty count leaves the
     * state unchanged.
     */
    private fun resolveState(user: User?) {
        if (user == null) {
            _state.value = State.VIEW_STATE
        } else {
            if (state.value.isNoState()) {
                _state.value = if (user.orders.isNullOrEmpty()) {
                    State.VIEW_STATE
                } else {
                    State.ORDER_STATE
                }
            } else {
                // Requires non-null orders. setUser fills in an empty list before it calls this
                // method.
                if (user.orders!!.isEmpty()) {
                    _state.value = State.VIEW_STATE
                }
                if (user.orders.size - _orders.value.size > 0) {
                    _state.value = State.ORDER_STATE
                }
            }
        }
    }

    /**
     * A null user logs out: it clears the orders, the main order and the user, and shows
     * VIEW_STATE. The steps for a non-null user must run in this order, because the resolvers read
     * _orders before it is replaced.
     */
    fun setUser(user: User?) {
        if (user == null) {
            _orders.value = emptyList()
            _mainOrderId.value = NO_ORDER
            _state.value = State.VIEW_STATE
            _user.value = User.createNoAuthedUser()
        } else {
            if (user.orders == null) {
                // Changes the passed-in user object itself, so later code can rely on orders being
                // non-null.
                user.orders = emptyList()
            }
            _user.value = user
            resolveState(user)
            resolveMainOrder(user.orders!!)
            _orders.value = user.orders!!
        }
    }

    suspend fun getUserInfo(): Resource<User> {
        return when (val response = networkApi.getUserInfo()) {
            is ApiSuccessResponse -> {
                setUser(response.data.convertUser())
                Resource.success(response.data.convertUser())
            }
            is ApiErrorResponse -> {
                // Only an invalid token clears the session; any other error leaves the cached user
                // in place.
                if (response.error is TokenInvalidException) {
                    setUser(null)
                }
                Resource.error(response.error)
            }
        }
    }

    /**
     * Fetches the user again and looks up the main order in the raw response, without storing
     * anything in the session flows. A null result means the main order is no longer on the server
     * or none is selected.
     */
    suspend fun getFreshMainOrderInfo(): Resource<Order?> =
        when (val response = networkApi.getUserInfo()) {
            is ApiSuccessResponse -> {
                val order = response.data.client.orders?.firstOrNull {
                    it.id == _mainOrderId.value
                }?.apply {
                    // Treats a closed lock that reports zero finish photos as needing one. For
                    // example, closeLock 1 with finishPhotosCount 0 becomes 1, while a count of 0
                    // with closeLock 0 stays 0.
                    if (car.flags.closeLock == 1 && car.flags.finishPhotosCount == 0) {
                        car.flags.finishPhotosCount = 1
                    }
                }
                Resource.success(order)
            }
            is ApiErrorResponse -> Resource.error(response.error)
        }


    /**
     * Reads the cached user instead of the network, relying on setUser having given orders a
     * non-null value. The photo-count patch changes the cached order object in place.
     */
    fun getOldMainOrder(): Order? = _user.value.orders!!.firstOrNull {
        it.id == _mainOrderId.value
    }?.apply {
        if (car.flags.closeLock == 1 && car.flags.finishPhotosCount == 0) {
            car.flags.finishPhotosCount = 1
        }
    }

    // The property form of getOldMainOrder, and the function form of user, as callers use them.
    val oldMainOrder: Order? @JvmName("oldMainOrder") get() = getOldMainOrder()
    @JvmName("userFlow") fun getUser(): StateFlow<User> = user

    /**
     * On success it replaces the app-wide config in ConfigProvider. The Boolean result is always
     * true on success and carries no other meaning.
     */
    suspend fun getConfig(): Resource<Boolean> {
        return when (val response = networkApi.getConfig()) {
            is ApiSuccessResponse -> {
                ConfigProvider.setConfig(response.data.toAppConfig())
                Resource.success(true)
            }
            is ApiErrorResponse -> {
                Resource.error(response.error)
            }
        }
    }

    /**
     * Uses the same mapping as getConfig but a separate API client, so the two calls can fill the
     * same ConfigProvider from different sources.
     */
    suspend fun getDefaultConfig(): Resource<Boolean> {
        return when (val response = defaultNetworkApi.getDefaultConfig()) {
            is ApiSuccessResponse -> {
                ConfigProvider.setConfig(response.data.toAppConfig())
                Resource.success(true)
            }
            is ApiErrorResponse -> {
                Resource.error(response.error)
            }
        }
    }

    /**
     * Picks the current support contact. First it looks for the contact whose companyId matches
     * the user's. If none matches, it takes the contact with the lowest non-null companyId, and
     * failing that, the first contact. An empty list leaves currentSupport unchanged.
     */
    suspend fun getSupportContacts(): Resource<List<PlaceSupport>> {
        return when (val response = networkApi.getSupportContacts()) {
            is ApiSuccessResponse -> {
                val companyId = user.value.companyId

                // Пытаемся найти support по companyId
                val matchingSupport = response.data.contacts.firstOrNull {
                    it.companyId == companyId && companyId != null
                }

                if (matchingSupport != null) {
                    _currentSupport.value = matchingSupport
                } else {
                    // Если не нашли, проверяем есть ли вообще контакты с companyId
                    val hasAnyCompanyId = response.data.contacts.any { it.companyId != null }

                    if (hasAnyCompanyId) {
                        // Берем первый по минимальному companyId
                        _currentSupport.value =
                            response.data.contacts.filter { it.companyId != null }
                                .minByOrNull { it.companyId!! }
                    } else {
                        // Берем любой первый контакт
                        response.data.contacts.firstOrNull()?.let {
                            _currentSupport.value = it
                        }
                    }
                }

                // The returned list is sorted by city, separately from which contact was selected
                // above.
                Resource.success(response.data.contacts.sortedBy { it.city })
            }

            is ApiErrorResponse -> {
                Resource.error(response.error)
            }
        }
    }

    /**
     * Lets a manual choice override the contact that getSupportContacts picked automatically. A
     * later getSupportContacts call can replace it again.
     */
    fun saveSupport(support: PlaceSupport) {
        _currentSupport.value = support
    }

    /**
     * Returns the updated user without calling setUser, so the session flows change only if the
     * caller passes the result on.
     */
    suspend fun activatePromoCode(code: String): Resource<User> {
        return when (val response = networkApi.activatePromoCode(code)) {
            is ApiSuccessResponse -> Resource.success(response.data.convertUser())
            is ApiErrorResponse -> Resource.error(response.error)
        }
    }

    suspend fun repeatSelfie(selfie: File): Resource<User> {
        val multiPartBody = MultipartBody.Builder()
        multiPartBody.setType(MultipartBody.FORM)

        // Sends the file under the form field "selfie", keeping its file name on disk.
        multiPartBody.addFormDataPart(
            "selfie",
            selfie.name,
            selfie.asRequestBody("multipart/form-data".toMediaType())
        )

        val body = multiPartBody.build()

        // As with activatePromoCode, the returned user is not stored in the session.
        return when (val response = networkApi.repeatSelfie(body)) {
            is ApiSuccessResponse -> Resource.success(response.data.convertUser())
            is ApiErrorResponse -> Resource.error(response.error)
        }
    }

    /**
     * A successful delete does not reset the session here; the local user stays until
     * setUser(null) is called.
     */
    suspend fun deleteAccount(): Resource<Unit> =
        when (val response = networkApi.deleteAccount()) {
            is ApiSuccessResponse -> Resource.success(Unit)
            is ApiErrorResponse -> Resource.error(response.error)
        }

}
