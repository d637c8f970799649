/*
 * Mutable holder of five registration text fields, each optional in the constructor through
 * defaults.
 */
package tech.selrilin.sunrent.domain.models

data class RegInfo(
    var name: String = "",
    var middleName: String = "",
    var birthday: String = "",
    var mail: String = "",
    var surname: String = "",
)
