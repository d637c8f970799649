/*
 * Renders the agreement step of registration: a centred title, a clickable conditions line and one
 * switch row per entry of the agreements map. AgreementsList walks the map in its iteration order
 * and hands each entry to AgreementPart, which shows the text from getDescription beside a Switch.
 * The rows hold no state of their own. Each toggle is reported through onClick with the agreement
 * and its new value, and a switch only moves once the caller passes back an updated map.
 */
package tech.selrilin.sunrent.ui.registration.agreement.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.selrilin.sunrent.domain.models.Agreements
import tech.selrilin.sunrent.extensions.getTranslate
import tech.selrilin.sunrent.extensions.toComposeColor
import tech.selrilin.sunrent.ui.compose_common.TextSpfroBoldBlack24sp
import tech.selrilin.sunrent.ui.compose_common.TextSpfroRegular15sp
import tech.selrilin.sunrent.ui.compose_common.TextSpfroRegularBlack12sp
import tech.selrilin.sunrent.ui.theme.checkedThumbColor
import tech.selrilin.sunrent.ui.theme.checkedTrackColor
import tech.selrilin.sunrent.ui.theme.uncheckedThumbColor
import tech.selrilin.sunrent.ui.theme.uncheckedTrackColor
import tech.selrilin.sunrent.utils.ConfigProvider

/**
 * Translation keys passed to getTranslate. The first two label the list header, and the rest map
 * one-to-one to the Agreements cases in getDescription.
 */
private const val AGREEMENT = "2_3-2"
private const val CONDITION = "2_3-3"
private const val CONDITIONS = "2_3-4"
private const val FULL_AGE = "2_3-5"
private const val NOT_GIVE_UNDER_AGE = "2_3-6"
private const val USE_OPERABLE_KICK = "2_3-7"
private const val RESPONSIBILITY = "2_3-8"

@Composable
fun AgreementsList(
    modifier: Modifier = Modifier,
    agreements: Map<Agreements, Boolean>,
    onClick: (Agreements, Boolean) -> Unit,
    onConditionClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextSpfroBoldBlack24sp(
            text = getTranslate(AGREEMENT),
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(24.dp))
        TextSpfroRegular15sp(
            text = getTranslate(CONDITION),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clickable(onClick = onConditionClick)
        )
        Spacer(modifier = Modifier.height(24.dp))

        // remember keeps the config from ConfigProvider across recompositions, so it is fetched
        // once while this list stays in composition. Its color3 becomes the background of every
        // row.
        val config = remember { ConfigProvider.provideConfig() }
        agreements.onEachIndexed { index, (agreement, checked) ->
            AgreementPart(
                modifier = Modifier.fillMaxWidth(),
                agreement = agreement,
                checked = checked,
                backgroundColor = config.color3.toComposeColor(),
                onClick = onClick
            )
            // Spacers go only between rows. With three agreements, indices 0 and 1 each get one
            // and index 2, the last, does not.
            if (index != agreements.size - 1) {
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

@Composable
private fun AgreementPart(
    modifier: Modifier = Modifier,
    agreement: Agreements,
    checked: Boolean,
    backgroundColor: Color,
    onClick: (Agreements, Boolean) -> Unit
) {
    // clip comes before background so the fill takes the rounded 16 dp shape, and padding after
    // background keeps the inset inside the coloured area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor)
            .padding(start = 24.dp, end = 16.dp, top = 18.dp, bottom = 18.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width left after the spacer and switch, so long
        // descriptions wrap instead of pushing the switch off the row.
        TextSpfroRegularBlack12sp(
            modifier = Modifier.weight(1f),
            text = getDescription(agreement = agreement),
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.width(20.dp))
        // The switch shows only the checked argument. onCheckedChange forwards the requested value
        // to the caller, and both tracks are drawn at half opacity.
        Switch(
            checked = checked,
            onCheckedChange = { onClick(agreement, it) },
            colors = SwitchDefaults.colors(
                checkedThumbColor = checkedThumbColor,
                checkedTrackColor = checkedTrackColor,
                checkedTrackAlpha = 0.5f,
                uncheckedThumbColor = uncheckedThumbColor,
                uncheckedTrackColor = uncheckedTrackColor,
                uncheckedTrackAlpha = 0.5f
            )
        )
    }
}

/**
 * The when must cover every Agreements case to compile, so a new case needs its own key and branch
 * here. Each remember caches its text while that branch stays in composition, so the text is not
 * looked up again on recomposition.
 */
@Composable
private fun getDescription(agreement: Agreements): String = when (agreement) {
    Agreements.AgreementCondition -> remember { getTranslate(CONDITIONS) }
    Agreements.AgreementFullAge -> remember { getTranslate(FULL_AGE) }
    Agreements.AgreementNotGiveToUnderage -> remember { getTranslate(NOT_GIVE_UNDER_AGE) }
    Agreements.AgreementUseOperableKick -> remember { getTranslate(USE_OPERABLE_KICK) }
    Agreements.AgreementKickResponsibility -> remember { getTranslate(RESPONSIBILITY) }
}
