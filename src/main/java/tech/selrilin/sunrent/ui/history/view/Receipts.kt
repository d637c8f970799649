/*
 * Draws a list of receipts, or a centered spinner while they load. Each row shows the receipt's
 * creation date as text and a document icon button; tapping the button hands that receipt's url to
 * the obtainEvent callback. Colors come from ConfigProvider's config in both the list and the
 * rows.
 */
package tech.selrilin.sunrent.ui.history.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.domain.models.Receipt
import tech.selrilin.sunrent.extensions.toComposeColor
import tech.selrilin.sunrent.ui.compose_common.TextSpfroSemibold_TextColor2_15sp
import tech.selrilin.sunrent.utils.ConfigProvider

/**
 * The receipts tab, the twin of Trips: each receipt shows its date and a document button that
 * passes the receipt's url to obtainEvent.
 */
@Composable
fun Receipts(receipts: List<Receipt>, obtainEvent: (String) -> Unit, receiptsLoading: Boolean, modifier: Modifier = Modifier){
    // Read on every recomposition; color2 tints the spinner.
    val config = ConfigProvider.provideConfig()
    Box(modifier, contentAlignment = Alignment.Center) {
        // While loading, only the spinner is drawn and the receipts list is ignored, even if it is
        // not empty.
        if (receiptsLoading) {
            CircularProgressIndicator(color = config.color2.toComposeColor())
        } else {
            // Fills the Box, with no top padding, so the first row sits flush with the top edge;
            // rows are 16.dp apart. An empty list draws nothing.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                items(receipts) {
                    // The onClick lambda takes no parameter, so it refers to the item lambda's
                    // receipt, and each row reports its own url.
                    Receipt(receipt = it, Modifier.fillMaxWidth(), onClick = { obtainEvent(it.url) })
                }
            }
        }
    }
}

@Composable
private fun Receipt(receipt: Receipt, modifier: Modifier = Modifier, onClick: () -> Unit){
    val config = ConfigProvider.provideConfig()
    // Background and clip use the same 16.dp rounded shape, so the tinted area and any clipped
    // content share one outline. The end padding is 4.dp against 16.dp at the start because the
    // icon button brings its own touch area.
    Row(modifier = modifier
        .fillMaxWidth()
        .background(
            color = config.color4.toComposeColor(),
            shape = RoundedCornerShape(16.dp)
        )
        .clip(RoundedCornerShape(16.dp))
        .padding(start = 16.dp, end = 4.dp, top = 4.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // createdAt is shown exactly as stored, with no date formatting here.
        TextSpfroSemibold_TextColor2_15sp(receipt.createdAt)
        IconButton(onClick = onClick) {
            Image(
                painter = painterResource(R.drawable.docs),
                contentDescription = null,
            )
        }
    }
}
