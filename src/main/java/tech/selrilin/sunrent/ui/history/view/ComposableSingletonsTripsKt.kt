/*
 * Keeps a single composable lambda in an object, so every caller shares one instance that paints
 * the docs drawable through painterResource.
 */
package tech.selrilin.sunrent.ui.history.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import tech.selrilin.sunrent.R

/**
 * The null contentDescription leaves this image unlabelled for screen readers, and its body is
 * identical to the receipts lambda.
 */
internal object `ComposableSingletons$TripsKt` {

    // Document icon used on the trips screen.
    internal val lambda_1: @Composable () -> Unit =
        {
            Image(
                painter = painterResource(R.drawable.docs),
                contentDescription = null,
            )
        }
}
