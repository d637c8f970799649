/*
 * Three Compose buttons that take their colors from the object returned by
 * ConfigProvider.provideConfig(). MainButton and MainButton2 are 50dp-tall outlined buttons with
 * 16dp rounded corners, and TextButtonSunrent is a plain text button. All three show their label
 * through TextSpfroBold15sp with zero letter spacing. MainButton picks its colors from enabled,
 * while MainButton2 picks them from selected.
 */
package tech.selrilin.sunrent.ui.compose_common

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import tech.selrilin.sunrent.extensions.toComposeColor
import tech.selrilin.sunrent.utils.ConfigProvider

@Composable
fun MainButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    enabled: Boolean = true
) {

    // remember with no keys keeps the first config object for as long as this button stays in
    // composition.
    val appConfig = remember { ConfigProvider.provideConfig() }

    // An enabled button gets a color1 background with textColor3 text. A disabled one gets color4
    // with textColor1.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .height(50.dp),
        enabled = enabled,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = if (enabled) appConfig.color1.toComposeColor() else appConfig.color4.toComposeColor()
        )
    ) {
        TextSpfroBold15sp(
            text = text,
            letterSpacing = 0.sp,
            textColor = if (enabled) appConfig.textColor3.toComposeColor() else appConfig.textColor1.toComposeColor()
        )
    }
}

/**
 * The preview leaves enabled at its default of true, so it shows only the enabled colors.
 */
@Preview
@Composable
private fun MainButtonPreview() {
    MainButton(
        onClick = { },
        text = "Главная кнопка"
    )
}

@Composable
fun TextButtonSunrent(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    // Without remember, provideConfig runs again on every recomposition.
    val appConfig = ConfigProvider.provideConfig()

    TextButton(
        onClick = onClick,
        modifier = modifier
    ) {
        TextSpfroBold15sp(
            text = text,
            letterSpacing = 0.sp,
            textColor = appConfig.textColor1.toComposeColor()
        )
    }
}

@Preview
@Composable
private fun TextButtonSunrentPreview() {
    TextButtonSunrent("Тест", {})
}

@Composable
fun MainButton2(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    enabled: Boolean = true,
    selected: Boolean = true,
) {
    val appConfig = remember { ConfigProvider.provideConfig() }

    // Colors follow selected alone, so enabled only controls clicks. For example, selected=false
    // with enabled=true gives a color3 background and textColor1 text.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .height(50.dp),
        enabled = enabled,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = if (selected) appConfig.color2.toComposeColor() else appConfig.color3.toComposeColor()
        )
    ) {
        TextSpfroBold15sp(
            text = text,
            letterSpacing = 0.sp,
            textColor = if (selected) appConfig.textColor3.toComposeColor() else appConfig.textColor1.toComposeColor()
        )
    }
}

/**
 * Both flags keep their default of true here, so the preview shows the selected colors.
 */
@Preview
@Composable
private fun MainButton2Preview() {
    MainButton2(
        onClick = { },
        text = "Главная кнопка 2"
    )
}
