/*
 * Holds one composable lambda in an object field, so every read of lambda_1 returns the same
 * instance, which draws the docs drawable.
 */
package tech.selrilin.sunrent.ui.history.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import tech.selrilin.sunrent.R

/**
 * Because contentDescription is null, accessibility services treat the image as decorative and
 * read nothing for it.
 */
internal object `ComposableSingletons$ReceiptsKt` {

    // Document icon used on the receipts screen.
    internal val lambda_1: @Composable () -> Unit =
        {
            Image(
                painter = painterResource(R.drawable.docs),
                contentDescription = null,
            )
        }
}
