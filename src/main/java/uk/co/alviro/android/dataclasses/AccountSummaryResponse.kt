/*
 * Account summary payload that AccountSummaryResponseJsonAdapter reads and writes. Properties of
 * nullable type may be absent or null in the JSON; all others must be present and non-null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * suggestedPayments holds a list of SuggestedPayment, while suggestedPayments_2 holds a single
 * SuggestedPayments case read from a JSON object of amounts.
 */
@JsonClass(generateAdapter = true)
data class AccountSummaryResponse(
    val apr: String,
    val availableToSpend: Float,
    val balanceAmount: Float,
    val boostPayment: Int,
    val cardExpiryMonth: String,
    val cardExpiryYear: String,
    val cardNumber: String,
    val creditLimit: Float,
    val currentCycleBillWasPaid: Boolean,
    val currentCycleSpend: Float?,
    val currentNonBnplBalance: Int?,
    val currentPaymentDue: Int,
    val currentRepayments: Int,
    val customerSignatureName: String,
    val directDebitAmount: Float?,
    val isCustomerDelinquent: Boolean,
    val lastStatementBalance: Float?,
    val paymentDueDate: String?,
    val recommendedExtraPayment: Float,
    val spendCapAmount: Float,
    val spendCapExceededAmount: Float?,
    val spendCapReached: Boolean?,
    val suggestedPayments: List<SuggestedPayment>,
    val suggestedPayments_2: SuggestedPayments?,
    val todaysDate: String,
    val typeOfSpendCap: String,
)
