/*
 * Keeps the registration agreement flags as Compose state, seeded once from the provided
 * agreements, changed per agreement by the screen, and validated by passing a snapshot to the
 * check use case.
 */
package tech.selrilin.sunrent.ui.registration.agreement

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import tech.selrilin.sunrent.domain.models.Agreements
import tech.selrilin.sunrent.domain.usecase.UseCaseCheckAgreements
import tech.selrilin.sunrent.domain.usecase.UseCaseProvideAgreements

@HiltViewModel
class ViewModelAgreement @Inject constructor(
    getAgreements: UseCaseProvideAgreements,
    private val checkAgreements: UseCaseCheckAgreements
) : ViewModel() {

    /**
     * The provided map's pairs seed a snapshot state map, so Compose readers recompose whenever a
     * flag changes.
     */
    private val _agreements = mutableStateMapOf(
        *getAgreements().toList().toTypedArray()
    )
    val agreements = _agreements

    fun setAgreement(agreements: Agreements, value: Boolean) {
        _agreements[agreements] = value
    }

    fun checkAgreement(): Boolean {
        // toMap copies the current entries, so the check receives a plain map.
        return checkAgreements(_agreements.toMap())
    }
}
