/*
 * Every action the history screen can send to its view model; only OpenUrl carries data, a URL
 * string.
 */
package tech.selrilin.sunrent.ui.history.model

sealed interface ScreenHistoryAction {
    data object Back : ScreenHistoryAction
    data object ClearError : ScreenHistoryAction
    data object DownloadTrips : ScreenHistoryAction
    data object DownloadReceipts : ScreenHistoryAction
    data class OpenUrl(val url: String) : ScreenHistoryAction
}
