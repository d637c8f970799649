/*
 * Five boolean flags, each telling whether one registration field must be supplied.
 */
package tech.selrilin.sunrent.domain.models

data class RegDemands(
    val middlenameIsRequired: Boolean,
    val surnameIsRequired: Boolean,
    val birthdateIsRequired: Boolean,
    val emailIsRequired: Boolean,
    val selfieIsRequired: Boolean,
)
