package tech.selrilin.sunrent.ui.compose_common

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Back-arrow bar. onClick fires only from the navigation icon, not the title. Elevation is zero,
 * so the bar draws no shadow over the content below.
 */
@Composable
fun TopAppBarSunrent(
    text: String,
    onClick: () -> Unit,
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    TopAppBar(
        title = { TextSpfroSemibold_TextColor2_17sp(text = text) },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onClick) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null
                )
            }
        },
        backgroundColor = backgroundColor,
        elevation = 0.dp
    )
}
