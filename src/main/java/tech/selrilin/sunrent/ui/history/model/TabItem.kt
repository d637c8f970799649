/*
 * Pairs a tab's label with the composable content drawn for that tab.
 */
package tech.selrilin.sunrent.ui.history.model

import androidx.compose.runtime.Composable

data class TabItem(
    val text: String,
    val composable: @Composable () -> Unit
)
