/*
 * Supplies six fixed, masked bank cards as fake data for screens that list cards.
 */
package tech.selrilin.sunrent.data.mock

import tech.selrilin.sunrent.domain.models.BankCard

object MockBankCard {
    /**
     * main is 1 for the primary card and 0 for every other card, so card1 is the only primary one.
     */
    private val card1 = BankCard(id = 1, digits = "220070******4710", main = 1)
    private val card2 = BankCard(id = 2, digits = "420070******4710", main = 0)
    private val card3 = BankCard(id = 3, digits = "520070******4710", main = 0)
    private val card4 = BankCard(id = 4, digits = "620070******4710", main = 0)
    private val card5 = BankCard(id = 5, digits = "820070******4710", main = 0)
    private val card6 = BankCard(id = 6, digits = "920070******4710", main = 0)

    /**
     * Returns the cards in id order, 1 through 6.
     */
    fun getBankCards(): List<BankCard> {
        return listOf(card1, card2, card3, card4, card5, card6)
    }
}
