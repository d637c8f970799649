/*
 * Wraps a response body whose tariffs field lists TariffDTO entries.
 */
package tech.selrilin.sunrent.data.api.models.response

import tech.selrilin.sunrent.domain.models.TariffDTO

data class ResponseTariffs (val tariffs: List<TariffDTO>)
