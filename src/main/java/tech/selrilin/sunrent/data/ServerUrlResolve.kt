/*
 * Maps a CountryType to a server base URL: a set sunrent.server property overrides every country
 * except UNKNOWN, and UNKNOWN or any unlisted country yields null.
 */
package tech.selrilin.sunrent.data

import tech.selrilin.sunrent.domain.models.CountryType

fun resolveUrlServer(country: CountryType): String? {
    return Config.server?.takeIf { country != CountryType.UNKNOWN } ?: when (country) {
        CountryType.RUSSIA -> Config.realRussiaServer
        CountryType.UZBEKISTAN -> Config.realUzbekistanServer
        CountryType.KYRGYZSTAN -> Config.realKyrgyzstanServer
        CountryType.BELARUS -> Config.realBelarusServer
        CountryType.ARMENIA -> Config.realArmeniaServer
        CountryType.TEST -> Config.testServer
        else -> null
    }
}
