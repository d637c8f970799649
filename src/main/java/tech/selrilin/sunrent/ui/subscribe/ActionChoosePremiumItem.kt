/*
 * Sealed root type for the actions the premium item list sends to its action processor.
 */
package tech.selrilin.sunrent.ui.subscribe

sealed class ActionChoosePremiumItem
