/*
 * Holds one pending card authorisation, storing its value both as a Double and as an Int,
 * alongside currency and date strings.
 */
package app.model

data class PendingAuthorisationTransaction(
    val id: String,
    val cardLastDigits: String,
    val merchantName: String,
    val transactionValue: Double,
    val transactionValueAsInteger: Int,
    val transactionCurrency: String,
    val transactionDate: String
) {

}
