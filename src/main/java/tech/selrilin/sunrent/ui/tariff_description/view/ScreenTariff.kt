/*
 * Renders the detail screen for one tariff: a top bar with its name, its description, an optional
 * insurance switch with its price, and two booking buttons. User intents are not handled here but
 * sent through obtainEvent as ScreenTariffAction values: Back from the top bar, OpenUrl from the
 * description, and Book from either button. The insurance switch keeps its state locally, and both
 * Book actions read it at click time, so the flag sent matches what the switch shows. Colours come
 * from ConfigProvider's configuration and every visible label from a getTranslate lookup.
 */
package tech.selrilin.sunrent.ui.tariff_description.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.selrilin.sunrent.domain.models.Tariff
import tech.selrilin.sunrent.extensions.crop
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.toComposeColor
import tech.selrilin.sunrent.ui.compose_common.MainButton
import tech.selrilin.sunrent.ui.compose_common.TextButtonSunrent
import tech.selrilin.sunrent.ui.compose_common.TextSpfroRegularBlack12sp
import tech.selrilin.sunrent.ui.compose_common.TextSpfroSemibold_TextColor2_15sp
import tech.selrilin.sunrent.ui.compose_common.TopAppBarSunrent
import tech.selrilin.sunrent.ui.tariff_description.model.ScreenTariffAction
import tech.selrilin.sunrent.utils.ConfigProvider
import tech.selrilin.sunrent.utils.FormatStorage

/**
 * These are lookup keys handed to getTranslate, not display text; changing one changes which
 * translation is fetched.
 */
private const val BOOK_TEXT = "4_3-2"
private const val START_TRIP = "order_inspect_btn"
private const val MIN = "4_3-6"
private const val CURRENCY = "4_2-4"
private const val TARIFF_INSURANCE = "tariff_insurance"
private const val TARIFF_PRICE_INSURANCE = "tariff_price_insurance"

@Composable
fun ScreenTariff(
    tariff: Tariff,
    obtainEvent: (ScreenTariffAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // color3 is used for both the top bar and the scaffold background so the two stay the same
    // colour.
    val screenConfiguration = ConfigProvider.provideConfig()
    Scaffold(
        topBar = {
            TopAppBarSunrent(
                text = tariff.name,
                onClick = { obtainEvent(ScreenTariffAction.Back) },
                backgroundColor = screenConfiguration.color3.toComposeColor()
            )
        },
        modifier = modifier,
        backgroundColor = screenConfiguration.color3.toComposeColor()
    ) { insets ->
        Column(
            modifier = Modifier.padding(insets).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Keyed on both tariff flags, so a tariff with different flags resets the switch to
            // its new default, while toggles survive recomposition as long as the keys stay the
            // same. Plain remember does not keep the value across activity recreation.
            val isInsuranceUsed = remember(
                key1 = tariff.isInsuranceActiveByDefault,
                key2 = tariff.hasInsurance
            ) {
                // Starts on only when the tariff both offers insurance and enables it by default;
                // for example, isInsuranceActiveByDefault true with hasInsurance false gives
                // false, so Book cannot report insurance for a tariff without it.
                mutableStateOf(
                    value = tariff.isInsuranceActiveByDefault
                            && tariff.hasInsurance
                )
            }

            // weight(1f) gives the description all the height left over by the insurance block and
            // buttons, which pins them to the bottom; tapped links are forwarded as OpenUrl.
            TariffDescription(
                tariff,
                Modifier.fillMaxWidth().weight(1f)
            ) { obtainEvent(ScreenTariffAction.OpenUrl(it)) }

            // With no insurance the block is skipped, and since this switch is the only writer of
            // the state, it stays false for such tariffs.
            if (tariff.hasInsurance) {
                Spacer(modifier = Modifier.size(16.dp))
                Row(
                    modifier = Modifier.background(
                        color = screenConfiguration.color4.toComposeColor(),
                        shape = RoundedCornerShape(16.dp)
                    ).padding(horizontal = 16.dp, vertical = 3.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextSpfroSemibold_TextColor2_15sp(
                        getTranslate(TARIFF_INSURANCE)
                    )
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = null,
                        tint = screenConfiguration.color2.toComposeColor()
                    )
                    // The weighted spacer pushes the switch to the right edge of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    // Toggling only changes local state; nothing is emitted until a Book button is
                    // pressed.
                    Switch(
                        checked = isInsuranceUsed.value,
                        onCheckedChange = {
                            isInsuranceUsed.value = it
                        }
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                TextSpfroRegularBlack12sp(
                    text = "${getTranslate(TARIFF_PRICE_INSURANCE)}: ${
                        tariff.lifeInsuranceCost.crop()
                    } ${getTranslate(CURRENCY)}",
                    textAlign = TextAlign.Start,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                Spacer(modifier = Modifier.height(24.dp))
            }

            // freeBookTime is divided by 60.0 before pattern1 formats it, so 900 becomes 15.0 and
            // 90 becomes 1.5, followed by the MIN label. This button books with startTrip false,
            // and abonementId is filled only when the tariff is a Tariff.Abonement; the safe cast
            // yields null for other kinds.
            TextButtonSunrent(
                modifier = Modifier.fillMaxWidth().height(48.dp),
                text = "${getTranslate(BOOK_TEXT)} ${
                    FormatStorage.pattern1.format(
                        tariff.freeBookTime / 60.0
                    )
                } ${getTranslate(MIN)}",
                onClick = {
                    obtainEvent(
                        ScreenTariffAction.Book(
                            startTrip = false,
                            insuranceIsUse = isInsuranceUsed.value,
                            tariffId = tariff.tariffId,
                            abonementId = (tariff as? Tariff.Abonement)?.abonementId
                        )
                    )
                }
            )
            Spacer(modifier = Modifier.size(16.dp))
            // Sends the same Book payload as the button above, except that startTrip is true.
            MainButton(
                text = getTranslate(START_TRIP),
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    obtainEvent(
                        ScreenTariffAction.Book(
                            startTrip = true,
                            insuranceIsUse = isInsuranceUsed.value,
                            tariffId = tariff.tariffId,
                            abonementId = (tariff as? Tariff.Abonement)?.abonementId
                        )
                    )
                }
            )
            Spacer(modifier = Modifier.size(32.dp))
        }
    }
}
