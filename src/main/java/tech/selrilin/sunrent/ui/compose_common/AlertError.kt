/*
 * Shows a Material error dialog with a confirm button, an optional dismiss button and a title. The
 * second overload takes the message first and forwards everything to the first, mapping its names
 * onto the first overload's parameters.
 */
package tech.selrilin.sunrent.ui.compose_common

import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AlertErrorSunrent(
    onDismissRequest: () -> Unit,
    onConfirmButtonClick: () -> Unit,
    title: String? = null,
    confirmText: String = "OK",
    onDismissButtonClick: () -> Unit = {},
    dismissText: String? = null,
    modifier: Modifier = Modifier
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButtonSunrent(
                confirmText, onConfirmButtonClick
            )
        },
        modifier = modifier,
        dismissButton = if (dismissText != null) {
            {
                TextButtonSunrent(
                    dismissText, onDismissButtonClick
                )
            }
        } else {
            // A null slot leaves the dialog without a dismiss button. In that case
            // onDismissButtonClick is never used.
            null
        },
        title = {
            TextSpfroRegular15sp(title ?: "Unknown error")
        },
    )
}

/**
 * Forwards text as the title, hide as the outside-tap handler, positive* as the confirm button and
 * negative* as the optional dismiss button.
 */
@Composable
fun AlertErrorSunrent(
    text: String?,
    hide: () -> Unit,
    positiveCallBack: () -> Unit,
    positiveTitle: String = "OK",
    negativeTitle: String? = null,
    negativeCallBack: () -> Unit = {},
    modifier: Modifier = Modifier
) = AlertErrorSunrent(hide, positiveCallBack, text, positiveTitle, negativeCallBack, negativeTitle, modifier)
