/*
 * Carries the display values for one pending PSD2 transaction: card digits, merchant, amount,
 * currency, date and card art.
 */
package transactions.ui

import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel

data class PSD2TransactionPendingUIModel(
    val id: String,
    val cardLastDigits: String,
    val merchantName: String,
    val transactionValue: Double,
    val transactionValueAsInteger: Int,
    val transactionCurrency: String,
    val transactionDate: String,
    val cardArtUIModel: CardArtUIModel
)
