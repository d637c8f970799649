/*
 * Renders a rounded, pill-shaped label whose background colour and text style follow `selected`,
 * and passes taps straight to the caller's `onClick`. The caller owns the selection state, and
 * this composable only shows it.
 */
package tech.selrilin.sunrent.ui.history.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tech.selrilin.sunrent.extensions.toComposeColor
import tech.selrilin.sunrent.ui.compose_common.TextSpfroBold_TextColor2_12sp
import tech.selrilin.sunrent.ui.compose_common.TextSpfroBold_TextColor3_12sp
import tech.selrilin.sunrent.utils.ConfigProvider

@Composable
fun Tab(
    selected: Boolean,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The config is read once while this Tab stays in composition, so later changes to the
    // provided config are not picked up until it re-enters.
    val config = remember { ConfigProvider.provideConfig() }

    Box(
        modifier = modifier
            .background(
                if (selected) config.color2.toComposeColor() else config.color4.toComposeColor(),
                RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = true,
                onClick = onClick
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // A selected tab pairs the TextColor3 style with the color2 background, and an unselected
        // tab pairs TextColor2 with color4.
        if (selected){
            TextSpfroBold_TextColor3_12sp(text = text)
        } else {
            TextSpfroBold_TextColor2_12sp(text = text)
        }
    }
}
