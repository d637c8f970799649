/*
 * Wraps Material Text in composables that each fix a font family and a font size, with the color
 * either fixed to black, passed by the caller, or read from the app config. Every wrapper passes
 * text, modifier, letter spacing and alignment straight through to Text. Alignment defaults to
 * centered and letter spacing to unspecified. The config-colored variants call
 * ConfigProvider.provideConfig() each time their body runs and convert one textColor field with
 * toComposeColor, so the rendered color follows whatever config the provider returns at that
 * moment. The two previews render black variants with their default arguments.
 */
package tech.selrilin.sunrent.ui.compose_common

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import tech.selrilin.sunrent.extensions.toComposeColor
import tech.selrilin.sunrent.ui.theme.spfroBoldFont
import tech.selrilin.sunrent.ui.theme.spfroRegularFont
import tech.selrilin.sunrent.ui.theme.spfroSemiboldFont
import tech.selrilin.sunrent.utils.ConfigProvider

/**
 * Black semibold text at 18sp. The default TextAlign.Center only centers lines within the text's
 * own bounds, so a wrap-content modifier shows no visible centering.
 */
@Composable
fun TextSpfroSemiboldBlack18sp(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign = TextAlign.Center
) {
    Text(
        text = text,
        modifier = modifier,
        color = Color.Black,
        fontSize = 18.sp,
        fontFamily = spfroSemiboldFont,
        letterSpacing = letterSpacing,
        textAlign = textAlign
    )
}

/**
 * Uses only the default arguments, so the preview shows centered text with unspecified letter
 * spacing.
 */
@Preview
@Composable
fun TextSpfroSemiboldBlack18spPreview() {
    TextSpfroSemiboldBlack18sp("Text")
}

@Composable
fun TextSpfroBoldBlack24sp(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign = TextAlign.Center
) {
    Text(
        text = text,
        modifier = modifier,
        color = Color.Black,
        fontSize = 24.sp,
        fontFamily = spfroBoldFont,
        letterSpacing = letterSpacing,
        textAlign = textAlign
    )
}

@Preview
@Composable
fun TextSpfroBoldBlack24spPreview() {
    TextSpfroBoldBlack24sp("Text")
}

@Composable
fun TextSpfroRegularBlack12sp(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign = TextAlign.Center
) {
    Text(
        text = text,
        modifier = modifier,
        color = Color.Black,
        fontSize = 12.sp,
        fontFamily = spfroRegularFont,
        letterSpacing = letterSpacing,
        textAlign = textAlign
    )
}

/**
 * textColor has no default and follows parameters that do. Callers therefore pass it by name, or
 * supply every earlier argument in order.
 */
@Composable
fun TextSpfroBold15sp(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign = TextAlign.Center,
    textColor: Color
) {
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        fontSize = 15.sp,
        fontFamily = spfroBoldFont,
        letterSpacing = letterSpacing,
        textAlign = textAlign
    )
}

/**
 * Same size and weight pairing as TextSpfroBold15sp but in the regular font, and here color is
 * optional with black as the default.
 */
@Composable
fun TextSpfroRegular15sp(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign = TextAlign.Center,
    color: Color = Color.Black
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 15.sp,
        fontFamily = spfroRegularFont,
        letterSpacing = letterSpacing,
        textAlign = textAlign
    )
}

@Composable
fun TextSpfroSemibold_TextColor2_17sp(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign = TextAlign.Center
) {
    // The config lookup and color conversion sit inline in the argument list. They run each time
    // this function recomposes, with no remember around them.
    Text(
        text = text,
        modifier = modifier,
        color = ConfigProvider.provideConfig().textColor2.toComposeColor(),
        fontSize = 17.sp,
        fontFamily = spfroSemiboldFont,
        letterSpacing = letterSpacing,
        textAlign = textAlign
    )
}

@Composable
fun TextSpfroBold_TextColor3_12sp(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign = TextAlign.Center,
) {
    // Holding the config in a local changes nothing about behavior compared with the inline lookup
    // above. It is still fetched on every run of the body.
    val config = ConfigProvider.provideConfig()
    Text(
        text = text,
        modifier = modifier,
        color = config.textColor3.toComposeColor(),
        fontSize = 12.sp,
        fontFamily = spfroBoldFont,
        letterSpacing = letterSpacing,
        textAlign = textAlign
    )
}

@Composable
fun TextSpfroBold_TextColor2_12sp(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign = TextAlign.Center,
) {
    // Same bold 12sp styling as the previous function, differing only in drawing textColor2
    // instead of textColor3.
    val config = ConfigProvider.provideConfig()
    Text(
        text = text,
        modifier = modifier,
        color = config.textColor2.toComposeColor(),
        fontSize = 12.sp,
        fontFamily = spfroBoldFont,
        letterSpacing = letterSpacing,
        textAlign = textAlign
    )
}

@Composable
fun TextSpfroSemibold_TextColor2_15sp(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign = TextAlign.Center,
) {
    // Semibold 15sp variant using textColor2. It differs from the 17sp semibold variant only in
    // size.
    val config = ConfigProvider.provideConfig()
    Text(
        text = text,
        modifier = modifier,
        color = config.textColor2.toComposeColor(),
        fontSize = 15.sp,
        fontFamily = spfroSemiboldFont,
        letterSpacing = letterSpacing,
        textAlign = textAlign
    )
}

@Composable
fun TextSpfroBold_TextColor1_15sp(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign = TextAlign.Center,
) {
    // Bold 15sp using textColor1. The next function has the same font and size but uses
    // textColor2.
    val config = ConfigProvider.provideConfig()
    Text(
        text = text,
        modifier = modifier,
        color = config.textColor1.toComposeColor(),
        fontSize = 15.sp,
        fontFamily = spfroBoldFont,
        letterSpacing = letterSpacing,
        textAlign = textAlign
    )
}

@Composable
fun TextSpfroBold_TextColor2_15sp(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign = TextAlign.Center,
) {
    val config = ConfigProvider.provideConfig()
    Text(
        text = text,
        modifier = modifier,
        color = config.textColor2.toComposeColor(),
        fontSize = 15.sp,
        fontFamily = spfroBoldFont,
        letterSpacing = letterSpacing,
        textAlign = textAlign
    )
}

@Composable
fun TextSpfroBold_TextColor1_36sp(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign = TextAlign.Center,
) {
    // Largest size in this set, at 36sp, using the bold font and textColor1. Letter spacing and
    // alignment still come from the caller.
    val config = ConfigProvider.provideConfig()
    Text(
        text = text,
        modifier = modifier,
        color = config.textColor1.toComposeColor(),
        fontSize = 36.sp,
        fontFamily = spfroBoldFont,
        letterSpacing = letterSpacing,
        textAlign = textAlign
    )
}
