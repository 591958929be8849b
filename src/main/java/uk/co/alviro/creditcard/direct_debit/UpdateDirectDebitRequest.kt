/*
 * Holds the bank details, the amount type and the explicit amount sent with a direct debit update.
 */
package uk.co.alviro.creditcard.direct_debit

import uk.co.alviro.android.dataclasses.AmountType
import java.math.BigDecimal

data class UpdateDirectDebitRequest(
    val bankAccountNumber: String,
    val sortCode: String,
    val amountType: AmountType,
    val otherAmount: BigDecimal
)
