/*
 * Pays the user's debt through the bank card repository and returns the resulting user resource
 * unchanged.
 */
package tech.selrilin.sunrent.domain.usecase

import tech.selrilin.sunrent.data.Resource
import tech.selrilin.sunrent.data.repository.RepositoryBankCard
import tech.selrilin.sunrent.domain.models.User

class UseCasePayDebt(
  private val repository: RepositoryBankCard
) {
  suspend operator fun invoke(): Resource<User> = repository.payDebt()
}
