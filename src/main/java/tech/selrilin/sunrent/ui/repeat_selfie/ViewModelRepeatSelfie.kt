/*
 * Drives the selfie re-upload screen: the UI sends events to obtainEvent, which starts an upload
 * in viewModelScope and publishes the outcome through a state flow the UI observes. Each upload
 * first sets a loading state, then calls the use case, and then writes either the error or the
 * success result.
 */
package tech.selrilin.sunrent.ui.repeat_selfie

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.domain.usecase.UseCaseRepeatSelfie
import tech.selrilin.sunrent.ui.repeat_selfie.model.RepeatSelfieEvent
import tech.selrilin.sunrent.ui.repeat_selfie.model.RepeatSelfieState

/**
 * Вью-модель для экрана повторного отправления Селфи
 */
@HiltViewModel
class ViewModelRepeatSelfie @Inject constructor(
	private val useCaseRepeatSelfie: UseCaseRepeatSelfie,
) : ViewModel() {
	/**
	 * Файл селфи
	 */
	var file: File? = null

	/**
	 * Внутренее состояние экрана селфи
	 */
	private val _state = MutableStateFlow(
		RepeatSelfieState(
			isLoading = false,
			isSuccess = null,
			error = null
		)
	)

	/**
	 * Состояние экрана для отображения на UI
	 */
	val state: StateFlow<RepeatSelfieState> = _state.asStateFlow()

	/**
	 * Single entry point from the UI. The when over the sealed event type is exhaustive, so any
	 * new event subtype needs a branch here.
	 */
	fun obtainEvent(event: RepeatSelfieEvent) {
		when (event) {
			is RepeatSelfieEvent.SendSelfie -> uploadSelfie(selfie = event.selfie)
		}
	}

	/**
	 * Загрузка селфи на сервер
	 */
	private fun uploadSelfie(selfie: File) {
		// The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
		viewModelScope.launch {
			_state.value = _state.value.copy(
				isLoading = true,
				isSuccess = false,
				error = null
			)

			val response = useCaseRepeatSelfie.invoke(selfie)

			// On error, loading ends, isSuccess stays false, and the error is stored for the UI.
			if (response.status.isError()) {
				_state.value = _state.value.copy(
					isLoading = false,
					isSuccess = false,
					error = response.error!!
				)
			}

			response.ifSuccess {
				_state.value = _state.value.copy(
					isLoading = false,
					isSuccess = true,
					error = null
				)
			}
		}
	}
}
