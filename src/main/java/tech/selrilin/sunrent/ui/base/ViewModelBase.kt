/*
 * Holds shared error and loading state as read-only StateFlows, which subclasses update through
 * open setters and the UI can collect.
 */
package tech.selrilin.sunrent.ui.base

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
open class ViewModelBase @Inject constructor() : ViewModel() {

    private val _error = MutableStateFlow<Throwable?>(null)
    val error: StateFlow<Throwable?> = _error.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * This is a single flag, not a counter: two startLoading calls followed by one stopLoading
     * already report false.
     */
    open fun startLoading() {
        _loading.value = true
    }

    open fun stopLoading() {
        _loading.value = false
    }

    /**
     * Only the first error is kept, and later ones are dropped until clearError resets the value
     * to null.
     */
    open fun setError(error: Throwable) {
        if (_error.value != null)
            return
        else
            _error.value = error
    }

    open fun clearError() {
        _error.value = null
    }
}
