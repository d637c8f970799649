/*
 * Drives a step-by-step registration form whose ordered steps come from the repository's RegState
 * array. currentStatePosition indexes that array and moves only through goNext and goBack, and
 * saveRegInfo writes text into the RegInfo field chosen by the current step. register or
 * registerWithPhoto then passes a copy of that RegInfo to the repository, the photo variant also
 * passing file. Each attempt publishes loading and then the repository's Resource on regResult,
 * which starts as null.
 */
package tech.selrilin.sunrent.ui.registration

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.repository.RepositoryRegistration
import tech.selrilin.sunrent.domain.models.RegInfo

@HiltViewModel
class ViewModelRegistration @Inject constructor(private val regRepository: RepositoryRegistration) :
    ViewModel() {
    var file: File? = null
    private val _regResult = MutableStateFlow<Resource<Boolean>?>(null)
    val regResult = _regResult.asStateFlow()
    private val regInfo: RegInfo = RegInfo()

    /**
     * Reports false both before any attempt, when the value is null, and when the status is null.
     */
    fun isLoading() = _regResult.value?.status?.isLoading() ?: false

    val currentStatePosition: MutableStateFlow<Int> = MutableStateFlow(0)

    fun getRegDemandsArray() = regRepository.getRegDemandsArray()
    val regDemandsArray @JvmName("regDemandsArray") get() = getRegDemandsArray()

    /**
     * A missing photo is reported as an error without calling the repository and without a loading
     * state.
     */
    fun registerWithPhoto() = viewModelScope.launch {
        if (file == null) {
            _regResult.value = Resource.error(Exception("No photo"))
            return@launch
        }

        _regResult.value = Resource.loading()
        // The first argument is true here and false in register, which is the only difference
        // besides the file passed.
        regRepository.register(true, regInfo.copy(), file).let { result ->
            _regResult.value = result
        }
    }


    fun register() = viewModelScope.launch {
        _regResult.value = Resource.loading()
        regRepository.register(false, regInfo.copy(), null).let { result ->
            _regResult.value = result
        }
    }

    /**
     * goNext and goBack keep the position between 0 and lastIndex, so this lookup stays in range
     * while the array is non-empty.
     */
    fun getCurrentState(): RegState = getRegDemandsArray()[currentStatePosition.value]
    fun getCurrentState(pos: Int): RegState = getRegDemandsArray()[pos]

    fun canGoNext(): Boolean {
        return currentStatePosition.value < getRegDemandsArray().lastIndex
    }

    fun goNext() {
        // With six steps lastIndex is 5, so at position 5 the position stays 5.
        if (currentStatePosition.value < getRegDemandsArray().lastIndex)
            currentStatePosition.value += 1
    }

    fun canGoBack(): Boolean {
        return currentStatePosition.value > 0
    }

    fun goBack() {
        if (currentStatePosition.value > 0)
            currentStatePosition.value -= 1
    }


    /**
     * Only the five text steps have a field, and any other step, such as SELFIE, throws.
     */
    fun saveRegInfo(info: String) {
        when (getCurrentState()) {
            RegState.NAME -> regInfo.name = info
            RegState.SURNAME -> regInfo.surname = info
            RegState.MIDDLE_NAME -> regInfo.middleName = info
            RegState.BIRTHDAY -> regInfo.birthday = info
            RegState.MAIL -> regInfo.mail = info
            else -> throw Exception("Wrong regstate in saveRegInfo")
        }
    }

    fun needStartRegister(): Boolean {
        // Compares the current step's value with the last step's value rather than comparing
        // positions.
        return getCurrentState() == getRegDemandsArray().last()
    }

    /**
     * True only on the last position when that final step is SELFIE, which tells the caller to use
     * registerWithPhoto.
     */
    fun needSelfie(): Boolean {
        return currentStatePosition.value == getRegDemandsArray().lastIndex
                && getRegDemandsArray().last() == RegState.SELFIE
    }


}
