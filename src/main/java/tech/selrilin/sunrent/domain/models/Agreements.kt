/*
 * Enumerates five fixed agreement kinds as plain constants carrying no extra data.
 */
package tech.selrilin.sunrent.domain.models

enum class Agreements {
    AgreementCondition,
    AgreementFullAge,
    AgreementNotGiveToUnderage,
    AgreementUseOperableKick,
    AgreementKickResponsibility
}
