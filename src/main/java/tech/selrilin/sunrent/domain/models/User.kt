/*
 * Holds a user's identity, account status, bonus and debit figures, orders and optional company
 * link. Orders is the only var, so it can be reassigned after construction.
 */
package tech.selrilin.sunrent.domain.models

data class User(
    val id: Int,
    val name: String,
    val middleName: String,
    val surname: String,
    val status: UserStatus,
    val phone: String,
    val bonus: Int,
    var orders: List<Order>,
    val refCode: String,
    val debit: Int,
    val companyId: Int? = null,
    val bonusAccounts: List<BonusAccount> = emptyList(),

    ) {
    companion object {
        /**
         * Builds a placeholder user for the signed-out state: status NO_AUTHED, id and bonus -1,
         * debit 0, empty strings and lists, and no company.
         */
        fun createNoAuthedUser() =
            User(
                id = -1, name = "",
                middleName = "",
                surname = "",
                status = UserStatus.NO_AUTHED,
                phone = "",
                bonus = -1,
                orders = listOf<Order>(),
                refCode = "",
                debit = 0,
                companyId = null,
                bonusAccounts = listOf<BonusAccount>()
            )
    }
}
