/*
 * Data class pairing a next-payment due-date string with a list of PaymentsAmount entries.
 */
package app.model

data class PaymentsDataModel(
    val nextPaymentDueDate: String,
    val amounts: List<PaymentsAmount>
) {

}
