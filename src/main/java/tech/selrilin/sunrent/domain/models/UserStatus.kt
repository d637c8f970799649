/*
 * Lists six user account states, each with a Boolean check for that one state.
 */
package tech.selrilin.sunrent.domain.models

enum class UserStatus {
    NO_AUTHED,
    NEW,
    ON_CHECK,
    NEED_DOCS,
    ACTIVE,
    BLOCKED;

    /**
     * A function, unlike the property checks below, so it is called with parentheses.
     */
    fun isNoAuthed(): Boolean =
        this == NO_AUTHED

    val isNew: Boolean
        get() = this == NEW

    val isOnCheck: Boolean
        get() = this == ON_CHECK

    val isNeedDocs: Boolean
        get() = this == NEED_DOCS

    val isActive: Boolean
        get() = this == ACTIVE

    val isBlocked: Boolean
        get() = this == BLOCKED
}
