package tech.selrilin.sunrent.utils.base

/**
 * Receives the actions that a list row reports (a click on a country, tariff, order ...).
 */
fun interface ActionProcessor<A> {
    fun proceed(action: A)
}
