/*
 * Looks up a translated text by key and returns null whenever the translation repository does.
 */
package tech.selrilin.sunrent.domain.usecase

import tech.selrilin.sunrent.data.repository.RepositoryTranslate

class UseCaseGetTranslate(
    private val translateRepository: RepositoryTranslate
) {
    fun getTranslate(key: String): String? {
        return translateRepository.getTranslate(key)
    }
}
