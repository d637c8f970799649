/*
 * Reports whether every agreement in the map is accepted. An empty map yields false, and a map
 * with values true and false yields false at the first false value.
 */
package tech.selrilin.sunrent.domain.usecase

import javax.inject.Inject
import tech.selrilin.sunrent.domain.models.Agreements

class UseCaseCheckAgreements @Inject constructor() {

    operator fun invoke(map: Map<Agreements, Boolean>): Boolean {
        if (map.isEmpty()) {
            return false
        }
        map.forEach { (_, value) ->
            if (!value) {
                return false
            }
        }
        return true
    }

}
