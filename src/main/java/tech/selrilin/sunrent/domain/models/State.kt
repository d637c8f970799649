package tech.selrilin.sunrent.domain.models

enum class State {
    ORDER_STATE, VIEW_STATE, NO_STATE;

    /**
     * Exactly one of these three checks is true for any value.
     */
    val isNoState: Boolean get() = this == NO_STATE
    val isOrderState: Boolean get() = this == ORDER_STATE
    val isViewState: Boolean get() = this == VIEW_STATE
}
