/*
 * Root of the closed set of user actions passed from the bonus pack list.
 */
package tech.selrilin.sunrent.ui.bonuses

sealed class ActionChooseBonusPack
