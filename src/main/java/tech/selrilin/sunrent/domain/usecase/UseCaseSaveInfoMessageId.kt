/*
 * Records in shared preferences that the info message with this id has been shown.
 */
package tech.selrilin.sunrent.domain.usecase

import tech.selrilin.sunrent.data.preferences.SharedPref

class UseCaseSaveInfoMessageId(private val sharedPref: SharedPref) {
    operator fun invoke(id: Int) {
        sharedPref.setMessageIdShown(id)
    }
}
