/*
 * Renders a history screen with a top bar, a row of two tabs and a horizontal pager whose pages
 * show trips and receipts. Lists and loading flags arrive as parameters, and every user intent
 * (going back, loading a page's data, opening a URL) leaves through obtainEvent as a
 * ScreenHistoryAction. The tab row and the pager share one pager state, so tapping a tab scrolls
 * the pager and the pager's current page decides which tab is selected. Each page requests its own
 * data when it enters composition.
 */
package tech.selrilin.sunrent.ui.history.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import tech.selrilin.sunrent.domain.models.Receipt
import tech.selrilin.sunrent.domain.models.Trip
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.toComposeColor
import tech.selrilin.sunrent.ui.compose_common.TopAppBarSunrent
import tech.selrilin.sunrent.ui.history.model.ScreenHistoryAction
import tech.selrilin.sunrent.ui.history.model.TabItem
import tech.selrilin.sunrent.utils.ConfigProvider

/**
 * Passed to getTranslate for the top bar title, as RENTS and RECEIPTS are for the two tab labels.
 */
private const val HISTORY = "9_2-1"
private const val RENTS = "rents"
private const val RECEIPTS = "receipts"

@Composable
fun ScreenHistory(
    receipts: List<Receipt>,
    trips: List<Trip>,
    obtainEvent: (ScreenHistoryAction) -> Unit,
    receiptsLoading: Boolean,
    tripsLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    // color3 from this config colors both the screen background and the top bar.
    val config = ConfigProvider.provideConfig()

    val backgroundColor = config.color3.toComposeColor()
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBarSunrent(
                text = getTranslate(HISTORY),
                onClick = { obtainEvent(ScreenHistoryAction.Back) },
                backgroundColor = config.color3.toComposeColor(),
            )
        },
        backgroundColor = backgroundColor,
        content = {
            Column(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Rebuilt on each recomposition of this column; list order sets the page index, so
                // page 0 is trips and page 1 is receipts.
                val tabs = listOf(
                    TabItem(getTranslate(RENTS)) {
                        // Keyed on Unit, so DownloadTrips is sent once each time this page enters
                        // composition, not on every recomposition; if the pager disposes the page
                        // and composes it again later, the request is sent again.
                        LaunchedEffect(Unit) {
                            obtainEvent(ScreenHistoryAction.DownloadTrips)
                        }
                        // Clicks from Trips are wrapped in OpenUrl before reaching obtainEvent.
                        Trips(
                            trips = trips,
                            loading = tripsLoading,
                            onClick = {action -> obtainEvent(ScreenHistoryAction.OpenUrl(action))},
                            modifier = Modifier.fillMaxSize(),
                        )
                    },
                    TabItem(getTranslate(RECEIPTS)) {
                        // Same once-per-composition rule as the trips page, sending
                        // DownloadReceipts.
                        LaunchedEffect(Unit) {
                            obtainEvent(ScreenHistoryAction.DownloadReceipts)
                        }
                        Receipts(
                            obtainEvent = {action -> obtainEvent(ScreenHistoryAction.OpenUrl(action))},
                            receipts = receipts,
                            receiptsLoading = receiptsLoading,
                            modifier = Modifier.fillMaxSize(),
                        )
                    },
                )
                // pageCount is read through a lambda; with two tabs the pager has pages 0 and 1.
                val state =
                    rememberPagerState(pageCount = { tabs.size },)
                // scrollToPage is a suspend call, so tab clicks launch it in this
                // composition-bound scope.
                val coroutineScope = rememberCoroutineScope()
                Spacer(Modifier.size(16.dp))
                Row(
                    modifier = Modifier.padding(horizontal = 32.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A tab is selected when its index equals currentPage, so swiping the pager
                    // also moves the selection.
                    tabs.forEachIndexed { index, item ->
                        Tab(
                            selected = state.currentPage == index,
                            text = item.text,
                            onClick = {
                                coroutineScope.launch {
                                    // Jumps straight to the page without animating.
                                    state.scrollToPage(index)
                                }
                            }
                        )
                    }
                }
                Spacer(Modifier.size(24.dp))
                HorizontalPager(
                    state = state,
                    modifier = Modifier.fillMaxSize()
                ) {
                    // it is the page index, always within tabs because pageCount is tabs.size.
                    tabs[it].composable()
                }
            }
        },
    )
}
