package tech.selrilin.sunrent.ui.repeat_selfie.model

/**
 * Состояние экрана для отображения на UI
 */
data class RepeatSelfieState(
	/**
	 * Загружается ли файл с селфи
	 */
	val isLoading: Boolean,
	/**
	 * Успешно ли загрузился
	 */
	val isSuccess: Boolean? = null,
	/**
	 * Ошибка загрузки с сервера
	 */
	val error: Throwable? = null,
)
