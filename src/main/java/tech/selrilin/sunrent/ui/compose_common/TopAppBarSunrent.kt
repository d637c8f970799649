/*
 * Provides two top bars and their shared constants. The first places a Surface around a
 * fixed-height, horizontally scrollable Row holding three parts: a navigation slot, a weighted
 * title slot and an actions row. The second wraps Material's TopAppBar with a text title and a
 * back-arrow IconButton. SunrentColor.TextBlack supplies the first bar's default content colour,
 * and AppBarHeight sets its height.
 */
package tech.selrilin.sunrent.ui.compose_common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tech.selrilin.sunrent.R
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack

@Composable
fun TopAppBarSunrent(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = {
        Icon(painterResource(R.drawable.arrow_back), contentDescription = null)
    },
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = SunrentColor.TextBlack,
    elevation: Dp = 16.dp
) {
    // The row is built as a local composable lambda and invoked inside Surface. This lets its
    // icons and text pick up the Surface's contentColor.
    val appBarContent = @Composable {
        // The Row has a fixed AppBarHeight (56 dp) and 4 dp horizontal padding. horizontalScroll
        // lets the content scroll sideways instead of being clipped when it is wider than the
        // screen.
        Row(
            modifier = Modifier
                .height(AppBarHeight)
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 4.dp),
            verticalAlignment = CenterVertically
        ) {
            if (navigationIcon != null) {
                // The navigation slot is a 56 dp wide Row with an empty onClick and no indication.
                // Taps on it are consumed silently, so any navigation action must live inside
                // navigationIcon itself.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = CenterVertically,
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(56.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = { },
                            indication = null
                        ),
                    content = { navigationIcon() }
                )
            } else {
                // When navigationIcon is null, only an 8 dp gap plus the row's 4 dp padding comes
                // before the title.
                Spacer(Modifier.width(8.dp))
            }
            // The title takes the remaining width through weight(1f) and is inset 40 dp on each
            // side.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .padding(horizontal = 40.dp)
                    .align(CenterVertically),
                verticalAlignment = CenterVertically
            ) {
                title()
            }
            // actions runs in this Row's RowScope, so callers can use weight or align on their
            // items.
            Row(
                modifier = Modifier.align(CenterVertically),
                verticalAlignment = CenterVertically,
                content = actions
            )
        }
    }
    Surface(
        modifier = modifier,
        color = backgroundColor,
        contentColor = contentColor,
        elevation = elevation
    ) {
        appBarContent()
    }
}

@Composable
fun TopAppBarSunrent(
    text: String,
    onClick: () -> Unit,
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    // Unlike the overload above, height and insets here come from Material's TopAppBar. The back
    // arrow is an IconButton that calls onClick and shows a ripple.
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

object SunrentColor {
    /**
     * Opaque colour used as the default contentColor of the custom bar.
     */
    val TextBlack = Color(0xFF1C1C1E)
}

/**
 * Fixed height of the custom bar's content row.
 */
val AppBarHeight = 56.dp
