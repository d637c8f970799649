/*
 * Sealed root of the country actions, so a when over them can be exhaustive.
 */
package tech.selrilin.sunrent.ui.getsms

sealed class ActionsCountry
