/*
 * Covers the screen with a centered circular spinner that blocks touches, coloured from the app
 * config.
 */
package tech.selrilin.sunrent.ui.compose_common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import tech.selrilin.sunrent.extensions.toComposeColor
import tech.selrilin.sunrent.utils.ConfigProvider

@Composable
fun FullscreenLoader() {
    // Remembering the source keeps one instance across recompositions. It is passed with
    // indication = null, so taps on the overlay show no ripple.
    val source =
        remember { MutableInteractionSource() }
    // Swallows touches so the content underneath stays inaccessible while loading
    Box(
        modifier = Modifier.fillMaxSize()
            .clickable(interactionSource = source, indication = null, onClick = {}),
        contentAlignment = Alignment.Center
    ) {
        // The colour is read from provideConfig().color2 on every recomposition and converted with
        // toComposeColor.
        CircularProgressIndicator(color = ConfigProvider.provideConfig().color2.toComposeColor())
    }
}
