/*
 * The row kinds an item hands to BaseItem, such as SupportItem's SUPPORT.
 */
package tech.selrilin.sunrent.utils.adapter.custom_views

enum class Types {
    BANK_CARD, DIVIDER, PREMIUM_DESCRIPTION, SUPPORT
}
