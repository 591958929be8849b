/*
 * Builds an account summary from an AccountSummaryResponse, copying most fields into properties at
 * construction and deriving a few values from them. Fields that may be missing default to zero or
 * false. Payment figures have current repayments taken off and are clamped so they never go below
 * zero. Property initialisers run in declaration order and the init block runs after them, so a
 * value computed at construction must come after the fields it reads.
 */
package app.model

import java.math.BigDecimal
import org.threeten.bp.LocalDate
import uk.co.alviro.android.dataclasses.AccountSummaryResponse
import uk.co.alviro.android.dataclasses.SuggestedPayment
import uk.co.alviro.android.dataclasses.SuggestedPayments
import uk.co.alviro.creditcard.core.utils.daysBetweenStrings
import uk.co.alviro.creditcard.core.utils.parsePercentage
import uk.co.alviro.creditcard.core.utils.toAmount

class AccountSummaryModel(val summaryResponse: AccountSummaryResponse) {


    val apr: Double
        get() = summaryResponse.apr.parsePercentage()

    /**
     * Built from the Double's string form so the BigDecimal holds, for example, 19.9 exactly,
     * rather than the binary expansion that the Double constructor would give.
     */
    val aprAsDecimal: BigDecimal
        get() = BigDecimal(apr.toString())

    val balanceAmount: Float = summaryResponse.balanceAmount

    /**
     * Resolves to the last day of the expiry month; for example, year "2026" and month "2" give
     * 2026-02-28. Non-numeric text throws in toInt, and a month outside 1–12 throws in
     * LocalDate.of.
     */
    val cardExpiryDate: LocalDate
        get() = LocalDate.of(
            summaryResponse.cardExpiryYear.toInt(),
            summaryResponse.cardExpiryMonth.toInt(),
            1
        ).with(org.threeten.bp.temporal.TemporalAdjusters.lastDayOfMonth())

    val cardNumber: String = summaryResponse.cardNumber

    private val currentCycleBillWasPaid: Boolean =
        summaryResponse.currentCycleBillWasPaid

    val creditLimit: Float = summaryResponse.creditLimit

    val customerSignatureName: String = summaryResponse.customerSignatureName

    val availableToSpend: Float = summaryResponse.availableToSpend


    val isCustomerDelinquent: Boolean
        get() = summaryResponse.isCustomerDelinquent

    /**
     * False when there is no due date; otherwise true only if the raw, unclamped currentPaymentDue
     * is above zero and daysBetweenStrings(todaysDate, dueDate) is below zero.
     */
    val isPaymentOverdue: Boolean
        get() = summaryResponse.paymentDueDate?.let {
            summaryResponse.currentPaymentDue > 0 && daysBetweenStrings(
                todaysDate,
                it
            ) < 0
        }
            ?: false


    /**
     * Has no initialiser; it is assigned in the init block, which runs after currentNonBnplBalance
     * has been set.
     */
    private val hasCurrentNonBnplBalance: Boolean


    val typeOfSpendCap: String = summaryResponse.typeOfSpendCap

    val spendCapExceededAmount: Float = summaryResponse.spendCapExceededAmount ?: 0F

    val spendCapReached: Boolean = summaryResponse.spendCapReached ?: false

    var lastStatementBalance: Float? = summaryResponse.lastStatementBalance

    val currentRepayments: Int = summaryResponse.currentRepayments


    val hasNoLastStatementBalance: Boolean
        get() = lastStatementBalance == null

    val paymentDueDate: String? = summaryResponse.paymentDueDate

    val currentNonBnplBalance: Int = summaryResponse.currentNonBnplBalance ?: 0

    val todaysDate: String = summaryResponse.todaysDate


    /**
     * A negative due amount in the response is shown as 0.
     */
    val currentPaymentDue: Int =
        summaryResponse.currentPaymentDue.coerceAtLeast(0)

    /**
     * currentRepayments goes through toAmount before it is subtracted, whereas boostPayment below
     * subtracts the raw Int; in both cases the result is clamped at zero.
     */
    val recommendedExtraPayment: Float =
        (summaryResponse.recommendedExtraPayment - currentRepayments.toAmount().toFloat()).coerceAtLeast(0F)

    /**
     * Example: a boostPayment of 50 with currentRepayments of 80 gives 0 rather than -30.
     */
    val boostPayment: Int =
        (summaryResponse.boostPayment - currentRepayments).coerceAtLeast(0)

    val currentCycleSpend: Float = summaryResponse.currentCycleSpend ?: 0F

    val directDebitAmount: Float? = summaryResponse.directDebitAmount


    val hasDirectDebitAmount: Boolean
        get() = directDebitAmount != null


    val suggestedPayments: List<SuggestedPayment> = summaryResponse.suggestedPayments

    val hasSuggestedPayments: Boolean
        get() = suggestedPayments.isNotEmpty()

    /**
     * A separate source from the suggestedPayments list; null means no set was supplied, and
     * hasSuggestedPaymentsSet tests for that.
     */
    val suggestedPaymentsSet: SuggestedPayments? = summaryResponse.suggestedPayments_2


    val hasSuggestedPaymentsSet: Boolean
        get() = suggestedPaymentsSet != null

    init {
        hasCurrentNonBnplBalance = currentNonBnplBalance > 0
    }
}
