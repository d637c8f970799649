package tech.selrilin.sunrent.ui.tariff_description.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import tech.selrilin.sunrent.domain.models.Tariff
import tech.selrilin.sunrent.extensions.crop
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.toComposeColor
import tech.selrilin.sunrent.ui.compose_common.TextSpfroBold_TextColor1_15sp
import tech.selrilin.sunrent.ui.compose_common.TextSpfroRegularBlack12sp
import tech.selrilin.sunrent.ui.compose_common.TextSpfroSemibold_TextColor2_15sp
import tech.selrilin.sunrent.ui.theme.SpfroRegularFont
import tech.selrilin.sunrent.utils.ConfigProvider

/**
 * Lookup keys passed to getTranslate for the labels and unit suffixes in the price cards, so the
 * keys stay in one place.
 */
private val CURRENCY = "4_2-4"
private val PRICE_PER_MINUTE = "4_2-3"
private val TARIFF_ACTIVATION = "tariff_activation"
private val TARIFF_PRICE_RENT = "tariff_price_rent"
private val TARIFF_PRICE_ABONEMENT = "tariff_price_abonement"
private val TARIFF_PRICE_PER_MIN = "tariff_price_per_min"
private val TARIFF_PRICE_PARK = "tariff_price_park"
private val TARIFF_PRICE_INSURANCE = "tariff_price_insurance"
private val TARIFF_INSURANCE = "tariff_insurance"

/**
 * Lays out the whole screen as one LazyColumn item, so the card and the description scroll
 * together. The openUrl parameter is only called from taps on the description's link.
 */
@Composable
fun TariffDescription(
    tariff: Tariff,
    modifier: Modifier = Modifier,
    openUrl : (String) -> Unit
) {
    // Supplies textColor2 for every span of the linked description.
    val config = ConfigProvider.provideConfig()
    LazyColumn(
        modifier = modifier
    ) {
        item {
            // The type checks smart-cast tariff, so the subtype's own price fields can be read
            // without casts.
            when (tariff) {
                is Tariff.Abonement -> {
                    AbonementTariff(
                        abonementPrice = tariff.abonementPrice,
                        nextPrice = tariff.nextPrice
                    )
                }
                is Tariff.PerMinute -> {
                    PerMinuteTariff(
                        activationCost = tariff.activationCost,
                        minutePrice = tariff.minutePrice,
                        parkingPrice = tariff.parkingPrice
                    )
                }
                is Tariff.SpecialTariff -> {
                }
                else -> {}
            }
            // Without a description, only the card is shown, with no trailing spacer.
            if (tariff.description.isNotEmpty()) {
                Spacer(modifier = Modifier.size(16.dp))
                val descriptionString = tariff.description
                val endOfLink = descriptionString.indexOf("https://")
                if (endOfLink == -1) {
                    TextSpfroRegularBlack12sp(
                        text = tariff.description,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        textAlign = TextAlign.Start
                    )
                } else {

                    // Text before the link, the clickable link up to the next space, then the rest
                    val annotatedString = buildAnnotatedString {
                        // Everything before the link. This is empty when the description starts
                        // with the link.
                        val annotatedStringOne = descriptionString.substring(
                            startIndex = 0,
                            endIndex = endOfLink
                        )
                        withStyle(
                            SpanStyle(
                                color = config.textColor2.toComposeColor(),
                                fontSize = 12.sp,
                                fontFamily = SpfroRegularFont
                            )
                        ) {
                            append(annotatedStringOne)
                        }

                        val annotatedStringTwo = descriptionString.substring(
                            startIndex = endOfLink,
                        )
                        // Only a space ends the link. With no space after it, the link runs to the
                        // end of the description, and the third part is empty.
                        val spaceIndex = annotatedStringTwo.indexOf(" ")
                        // spaceIndex is relative to the suffix, so endOfLink is added back to get
                        // an index into the full description.
                        val endPositionLink =
                            endOfLink + if (spaceIndex == -1) annotatedStringTwo.length else spaceIndex
                        val link =
                            descriptionString.substring(startIndex = endOfLink, endIndex = endPositionLink)
                        // The annotation opened here covers exactly the characters appended before
                        // pop(). Without the pop, the annotation would stay open and would also
                        // cover the trailing text, making it clickable.
                        pushStringAnnotation(
                            tag = "URL",
                            annotation = link
                        )
                        // Same style as the surrounding text, plus an underline, so the link is
                        // set apart visually.
                        withStyle(
                            SpanStyle(
                                color = config.textColor2.toComposeColor(),
                                fontSize = 12.sp,
                                fontFamily = SpfroRegularFont,
                                textDecoration = TextDecoration.Underline
                            )
                        ) {
                            append(link)
                        }
                        pop()

                        // The text after the link. It starts with the space that ended the link,
                        // so that space is kept in the displayed text.
                        val annotatedStringThree = descriptionString.substring(
                            startIndex = endPositionLink
                        )

                        withStyle(
                            SpanStyle(
                                color = config.textColor2.toComposeColor(),
                                fontSize = 12.sp,
                                fontFamily = SpfroRegularFont
                            )
                        ) {
                            append(annotatedStringThree)
                        }
                    }
                    // ClickableText reports the character offset that was tapped. Querying URL
                    // annotations over the empty range at that offset returns those whose span
                    // covers it. A tap outside the link returns an empty list, so firstOrNull
                    // yields null and openUrl is not called.
                    ClickableText(
                        text = annotatedString,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = TextStyle(
                            textAlign = TextAlign.Start,
                        ),
                        onClick = { offset ->
                            annotatedString
                                .getStringAnnotations(
                                    tag = "URL",
                                    start = offset,
                                    end = offset
                                )
                                .firstOrNull()
                                ?.let { annotation ->
                                    openUrl.invoke(annotation.item)
                                }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Card for per-minute tariffs with three rows: activation cost in the currency unit, then rent
 * price and parking price, both per minute. Each price is formatted by crop and followed by a
 * space and its translated unit.
 */
@Composable
private fun PerMinuteTariff(
    activationCost: Double,
    minutePrice: Double,
    parkingPrice: Double,
    modifier: Modifier = Modifier
) {
    val config = ConfigProvider.provideConfig()
    // The background is drawn before the padding is applied, so the colored rounded card fills the
    // padded area and the rows sit 16dp inside its edge.
    Column(
        modifier = modifier
            .background(
                color = config.color4.toComposeColor(),
                shape = RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pins the label to the start and the price to the end of each full-width
        // row.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextSpfroSemibold_TextColor2_15sp(text = getTranslate(TARIFF_ACTIVATION))
            TextSpfroBold_TextColor1_15sp("${activationCost.crop()} ${getTranslate(CURRENCY)}")
        }
        Spacer(modifier = Modifier.size(16.dp))
        // Each divider has a 16dp spacer on both sides, giving even gaps between rows.
        Divider(
            modifier = Modifier
                .fillMaxWidth(),
            color = config.color3.toComposeColor()
        )
        Spacer(modifier = Modifier.size(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextSpfroSemibold_TextColor2_15sp(text = getTranslate(TARIFF_PRICE_RENT))
            TextSpfroBold_TextColor1_15sp("${minutePrice.crop()} ${getTranslate(PRICE_PER_MINUTE)}")
        }
        Spacer(modifier = Modifier.size(16.dp))
        Divider(
            modifier = Modifier
                .fillMaxWidth(),
            color = config.color3.toComposeColor()
        )
        Spacer(modifier = Modifier.size(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextSpfroSemibold_TextColor2_15sp(text = getTranslate(TARIFF_PRICE_PARK))
            TextSpfroBold_TextColor1_15sp("${parkingPrice.crop()} ${getTranslate(PRICE_PER_MINUTE)}")
        }
    }
}


/**
 * Card for subscription tariffs with two rows. The subscription price is shown in the currency
 * unit, and nextPrice is shown with the per-minute unit under the per-minute price label. The card
 * uses the same layout, colors and spacing as PerMinuteTariff.
 */
@Composable
private fun AbonementTariff(
    abonementPrice: Double,
    nextPrice: Double,
    modifier: Modifier = Modifier
) {
    val config = ConfigProvider.provideConfig()
    Column(
        modifier = modifier
            .background(
                color = config.color4.toComposeColor(),
                shape = RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextSpfroSemibold_TextColor2_15sp(text = getTranslate(TARIFF_PRICE_ABONEMENT))
            TextSpfroBold_TextColor1_15sp("${abonementPrice.crop()} ${getTranslate(CURRENCY)}")
        }
        Spacer(modifier = Modifier.size(16.dp))
        Divider(
            modifier = Modifier
                .fillMaxWidth(),
            color = config.color3.toComposeColor()
        )
        Spacer(modifier = Modifier.size(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextSpfroSemibold_TextColor2_15sp(text = getTranslate(TARIFF_PRICE_PER_MIN))
            // nextPrice uses the PRICE_PER_MINUTE suffix, the same suffix PerMinuteTariff uses for
            // its minute and parking prices.
            TextSpfroBold_TextColor1_15sp("${nextPrice.crop()} ${getTranslate(PRICE_PER_MINUTE)}")
        }
    }
}
