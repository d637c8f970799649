/*
 * Fixed country constants: five named countries, plus TEST and UNKNOWN.
 */
package tech.selrilin.sunrent.domain.models

enum class CountryType {
    RUSSIA,
    UZBEKISTAN,
    KYRGYZSTAN,
    BELARUS,
    ARMENIA,
    TEST,
    UNKNOWN
}
