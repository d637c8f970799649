/*
 * Events that the selfie re-upload screen sends to its view model.
 */
package tech.selrilin.sunrent.ui.repeat_selfie.model

import java.io.File

sealed class RepeatSelfieEvent {
	/**
	 * Отправка файла селфи
	 */
	data class SendSelfie(val selfie: File) : RepeatSelfieEvent()
}
