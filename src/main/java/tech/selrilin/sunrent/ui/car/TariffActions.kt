/*
 * A closed set of actions the tariff adapter reports to its listener.
 */
package tech.selrilin.sunrent.ui.car

sealed class TariffActions
