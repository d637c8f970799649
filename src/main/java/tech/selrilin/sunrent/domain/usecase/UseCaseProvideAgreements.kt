/*
 * Supplies the five agreements the user must accept, each starting unaccepted.
 */
package tech.selrilin.sunrent.domain.usecase

import javax.inject.Inject

import tech.selrilin.sunrent.domain.models.Agreements

class UseCaseProvideAgreements @Inject constructor() {

  operator fun invoke(): Map<Agreements, Boolean> {
    // toMap returns a read-only copy that keeps this insertion order.
    return mutableMapOf(
      Agreements.AgreementCondition to false,
      Agreements.AgreementFullAge to false,
      Agreements.AgreementNotGiveToUnderage to false,
      Agreements.AgreementUseOperableKick to false,
      Agreements.AgreementKickResponsibility to false
    ).toMap()
  }
}
