/*
 * Hosts the order-history Compose screen. It collects receipts, trips, both loading flags and the
 * error from ViewModelHistory as lifecycle-aware state and passes them to ScreenHistory. Screen
 * actions are split: download and error-clearing actions go to the view model, while Back and
 * OpenUrl are handled here because they need the Activity or its context. A non-null error shows
 * an alert whose buttons send ClearError.
 */
package tech.selrilin.sunrent.ui.history

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import tech.selrilin.sunrent.extensions.openBrowserApp
import tech.selrilin.sunrent.ui.compose_common.AlertErrorSunrent
import tech.selrilin.sunrent.ui.compose_common.obtainEvent
import tech.selrilin.sunrent.ui.history.model.ScreenHistoryAction
import tech.selrilin.sunrent.ui.history.view.ScreenHistory

@AndroidEntryPoint
class ActivityHistoryOrders : Hilt_ActivityHistoryOrders() {

    private val viewModel: ViewModelHistory by viewModels()

    companion object {
        const val TOOLBAR_TITLE = "9_2-1"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // collectAsStateWithLifecycle pauses collection while the Activity is below STARTED
            // and resumes it after, so hidden screens do not keep consuming updates.
            val receipts by viewModel.receipts.collectAsStateWithLifecycle()
            val trips by viewModel.trips.collectAsStateWithLifecycle()
            val eventHandler = obtainEvent(viewModel)
            val context = LocalContext.current
            val receiptsLoading by viewModel.receiptsLoading.collectAsStateWithLifecycle()
            val tripsLoading by viewModel.tripsLoading.collectAsStateWithLifecycle()
            val error by viewModel.error.collectAsStateWithLifecycle()
            ScreenHistory(
                receipts = receipts,
                trips = trips,
                obtainEvent = { action ->
                    when (action) {
                        ScreenHistoryAction.DownloadTrips,
                        ScreenHistoryAction.DownloadReceipts,
                        ScreenHistoryAction.ClearError -> eventHandler(action)
                        ScreenHistoryAction.Back -> finish()
                        is ScreenHistoryAction.OpenUrl -> context.openBrowserApp(action.url)
                    }
                },
                receiptsLoading = receiptsLoading,
                tripsLoading = tripsLoading,
                modifier = Modifier.fillMaxSize()
            )
            // The dialog stays on screen as long as the error is non-null. Confirming and
            // dismissing both send ClearError, so it disappears only once the view model clears
            // the error. Keying remember on eventHandler reuses the same lambdas across
            // recompositions, and the title is empty when the error has no message.
            error?.let {
                AlertErrorSunrent(
                    onConfirmButtonClick = remember(eventHandler) {
                        { eventHandler(ScreenHistoryAction.ClearError) }
                    },
                    onDismissRequest = remember(eventHandler) {
                        { eventHandler(ScreenHistoryAction.ClearError) }
                    },
                    title = it.message.orEmpty()
                )
            }
        }
    }
}
