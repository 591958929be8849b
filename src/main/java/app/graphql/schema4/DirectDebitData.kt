/*
 * Groups bank details, the chosen AmountType and a free-text other amount.
 */
package app.graphql.schema4

import uk.co.alviro.creditcard.graphql.directdebit.type.AmountType

data class DirectDebitData(
    val bankDetails: BankDetails,
    val amountType: AmountType,
    val otherAmount: String
)
