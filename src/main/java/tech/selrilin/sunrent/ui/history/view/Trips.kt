/*
 * Renders a list of trip cards for the history screen, or a centered progress spinner while
 * loading. Trips feeds each Trip into the private Trip card through a LazyColumn, and the card
 * only gets a tap handler for trips that carry an insurance value. Colors come from
 * ConfigProvider.provideConfig(), and the cost label is localized through getTranslate.
 */
package tech.selrilin.sunrent.ui.history.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tech.selrilin.sunrent.R
import tech.selrilin.sunrent.domain.models.Trip
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.toComposeColor
import tech.selrilin.sunrent.ui.compose_common.TextSpfroBold_TextColor1_15sp
import tech.selrilin.sunrent.ui.compose_common.TextSpfroSemibold_TextColor2_15sp
import tech.selrilin.sunrent.utils.ConfigProvider
import tech.selrilin.sunrent.utils.FormatStorage

@Suppress("PrivatePropertyName")
private const val CURRENCY = "9_2-3"
/**
 * Key translated for the label of the insurance row on each card.
 */
private const val POLICY = "policy"

@Composable
fun Trips(trips: List<Trip>, onClick:(String)->Unit, loading: Boolean, modifier: Modifier = Modifier){
    val config = ConfigProvider.provideConfig()
    Box(modifier, contentAlignment = Alignment.Center) {
        if (loading) {
            CircularProgressIndicator(color = config.color2.toComposeColor())
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                items(trips) {
                    // The callback fires only when insurance is non-null; a null insurance makes
                    // the tap a no-op. The card shows its button only in that same case, so the
                    // guard and the layout agree.
                    Trip(trip = it, Modifier.fillMaxWidth(), onClick = {it.insurance?.let { it1 ->
                            onClick(
                                it1
                            )
                        }
                    })
                }
            }
        }
    }
}

@Composable
private fun Trip(trip: Trip, modifier: Modifier = Modifier, onClick: () -> Unit){
    val config = ConfigProvider.provideConfig()
    Column(
       modifier = modifier
           .fillMaxWidth()
           .background(
               color = config.color4.toComposeColor(),
               shape = RoundedCornerShape(16.dp)
           )
           .clip(RoundedCornerShape(16.dp))
           .padding(top = 16.dp),
       verticalArrangement = Arrangement.Top,
       horizontalAlignment = Alignment.CenterHorizontally) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            TextSpfroSemibold_TextColor2_15sp(trip.startTime)
            // The cost is divided by 100.0, so a totalCost of 12345 is passed as 123.45, with the
            // translated currency key.
            TextSpfroBold_TextColor1_15sp(FormatStorage.doubleCostAddStr(trip.totalCost/100.0, CURRENCY.getTranslate()))
        }
        // The divider and policy row appear only for trips with insurance.
        if(trip.insurance!=null){
            Spacer(modifier = Modifier.size(16.dp))
            Divider(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                color = config.color3.toComposeColor(),
                thickness = 1.dp
            )
            Spacer(modifier = Modifier.size(4.dp))
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextSpfroSemibold_TextColor2_15sp(POLICY.getTranslate())
                IconButton(onClick = onClick) {
                    val iconConfig = ConfigProvider.provideConfig()
                    Icon(
                        painter = painterResource(R.drawable.saas_chevron_right_light),
                        tint = iconConfig.color1.toComposeColor(),
                        contentDescription = null
                    )
                }
            }
            Spacer(modifier = Modifier.size(4.dp))
        }else{
            // Without insurance, this 16dp spacer mirrors the card's 16dp top padding.
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}
