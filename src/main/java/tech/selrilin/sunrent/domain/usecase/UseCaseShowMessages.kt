/*
 * Filters incoming message ids down to those not yet recorded as shown in shared preferences.
 */
package tech.selrilin.sunrent.domain.usecase

import tech.selrilin.sunrent.data.preferences.SharedPref

class UseCaseShowMessages(
  val sharedPref: SharedPref
) {
    operator fun invoke(newMessages: List<Int>): List<Int> {
        // Example: new [1, 2, 3] with shown {2} gives [1, 3]; input order and any duplicates are
        // kept.
        val shownMessages = sharedPref.getShownMessagesId().toMutableSet()
        return mutableListOf<Int>().apply {
            newMessages.forEach {
                if (it !in shownMessages) {
                    add(it)
                }
            }
        }
    }
}
