/*
 * Declares the app's font families and switch colours, and a Compose Material theme whose primary
 * colour reuses the checked-thumb blue over a white surface.
 */
package tech.selrilin.sunrent.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import tech.selrilin.sunrent.R

val spfroBoldFont = FontFamily(Font(R.font.sfprotext_bold))
val spfroRegularFont = FontFamily(Font(R.font.sfprotext_regular))
val spfroSemiboldFont = FontFamily(Font(R.font.sfpro_semibold))
/**
 * Both properties would compile to a getter named getSpfroRegularFont, so this alias gets a
 * distinct JVM getter name.
 */
@get:JvmName("getSpfroRegularFontAlias")
val SpfroRegularFont = spfroRegularFont

val checkedThumbColor = Color(0xFF1E88E5)
val checkedTrackColor = Color(0xFF90CAF9)
val uncheckedThumbColor = Color(0xFFF1F1F1)
val uncheckedTrackColor = Color(0xFFB0B0B0)

@Composable
fun SunrentTheme(content: @Composable () -> Unit) {
    // lightColors fills every colour not named here with Material's light defaults.
    MaterialTheme(
        colors = lightColors(primary = checkedThumbColor, surface = Color.White),
        content = content
    )
}
