/*
 * Three-valued mode enum with predicate helpers, each true for exactly one constant.
 */
package tech.selrilin.sunrent.domain.models

enum class State {
    ORDER_STATE, VIEW_STATE, NO_STATE;

    fun isNoState(): Boolean = this == NO_STATE
    fun isOrderState(): Boolean = this == ORDER_STATE
    fun isViewState(): Boolean = this == VIEW_STATE
}
