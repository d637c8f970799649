/*
 * Walks a queue of message ids one at a time, exposing the current id through a state flow, and
 * saves the current id through the injected use case once it has been shown.
 */
package tech.selrilin.sunrent.ui.start_info

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tech.selrilin.sunrent.domain.usecase.UseCaseSaveInfoMessageId

@HiltViewModel
class ViewModelStartInfo @Inject constructor(
    private val useCaseSaveInfoMessageId: UseCaseSaveInfoMessageId,
) : ViewModel() {

    private val _currentMessage = MutableStateFlow<Int?>(null)
    val currentMessage: StateFlow<Int?> = _currentMessage.asStateFlow()

    var needShowMessagesId = mutableListOf<Int>()
        set(msgs) {
            // Stores a copy, so later changes to the caller's list do not alter this queue.
            field = msgs.toMutableList()
        }

    /**
     * With queue [3, 5], a call publishes 3 and leaves [5]; an empty queue leaves the current id
     * unchanged.
     */
    fun setNextId() {
        val nextId = needShowMessagesId.firstOrNull() ?: return
        _currentMessage.value = nextId
        needShowMessagesId.removeFirst()
    }

    fun setInfoWasShown() {
        val messageId = currentMessage.value ?: return
        useCaseSaveInfoMessageId(messageId)
    }
}
