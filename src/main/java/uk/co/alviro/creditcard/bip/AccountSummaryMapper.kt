/*
 * Turns a raw AccountSummaryModel into an AccountStatus whose repayment field is a Statement
 * variant. toAccountSummary is the entry point: it derives money values and a freeze flag, then
 * buildScenario picks the collections, first-cycle or repayment builder. Each builder calls
 * determinePaymentState with the same non-BNPL balance, so the Statement variant and its
 * paymentState come from the same inputs but through separate checks. The class holds no state, so
 * calls can happen in any order. Missing due dates or statement balances make the collections and
 * repayment builders throw rather than fall back.
 */
package uk.co.alviro.creditcard.bip

import app.model.AccountSummaryModel
import uk.co.alviro.android.dataclasses.SuggestedPayments
import uk.co.alviro.creditcard.core.MissingParameterException
import uk.co.alviro.creditcard.core.base.CurrencyUnit
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.base.toMoney
import uk.co.alviro.creditcard.core.base.toPounds
import uk.co.alviro.creditcard.core.repo.AccountStatus
import uk.co.alviro.creditcard.core.repo.PaymentDue
import uk.co.alviro.creditcard.core.repo.PaymentState
import uk.co.alviro.creditcard.core.repo.Statement
import uk.co.alviro.creditcard.core.utils.parseLocalDateOrToday
import uk.co.alviro.creditcard.core.utils.roundToTwoDecimals
import uk.co.alviro.creditcard.core.utils.toAmount
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class AccountSummaryMapper {

    /**
     * Checks run in order and the first match wins, so a suggested-payments set outranks every
     * balance-based state and a balance of zero or less outranks the first-cycle check.
     */
    fun determinePaymentState(acSummary: AccountSummaryModel, balance: Money): PaymentState {
        // Strictly positive only: a zero or credit (negative) balance counts as having no balance.
        val hasBalance = 0.toMoney() < balance
        // True when the last statement balance is under one penny, including negative values; a
        // null balance defaults to 1 so it never counts as paid.
        val remainingStatementBalance = ((acSummary.lastStatementBalance ?: 1f) < 0.01f)
        return when {
            acSummary.hasSuggestedPaymentsSet -> PaymentState.BEHIND
            !hasBalance && acSummary.hasDirectDebitAmount -> PaymentState.FULLY_PAID_WITH_DIRECT_DEBIT
            !hasBalance && !acSummary.hasDirectDebitAmount -> PaymentState.FULLY_PAID_WITH_NO_DIRECT_DEBIT
            // Only reached when the balance is positive, because both non-positive cases have
            // already returned.
            acSummary.hasNoLastStatementBalance -> PaymentState.FIRST_CYCLE
            // Example: last statement 0.00 with a balance of 40.00 gives
            // STATEMENT_PAID_WITH_REMAINING_BALANCE.
            remainingStatementBalance && hasBalance -> PaymentState.STATEMENT_PAID_WITH_REMAINING_BALANCE
            remainingStatementBalance -> PaymentState.STATEMENT_PART_PAID
            else -> PaymentState.NO_PAYMENT
        }
    }

    /**
     * Builds the overdue, arrears, over-limit or payment-plan Statement from the typed
     * suggestedPaymentsSet. Any other subtype gives a Normal statement. Throws
     * MissingParameterException when the suggestion list is empty, the due date is null, or a
     * typed branch has no last statement balance.
     */
    @Suppress("ComplexMethod")
    fun buildCollectionsScenario(
        acSummary: AccountSummaryModel,
        minimumPaymentAmount: Money,
        balance: Money
    ): Statement {
        val suggestedPayments = acSummary.suggestedPayments
        // Guards the raw list even though the branch choice below depends only on
        // suggestedPaymentsSet.
        if (suggestedPayments.isEmpty()) {
            throw MissingParameterException("Empty suggestedPayments from accountSummary on collections scenario")
        }
        val suggestedPaymentsSet = acSummary.suggestedPaymentsSet

        // A null due date throws here; the text, when present, is parsed with the same date-time
        // pattern as the repayment path.
        val paymentDueDate = acSummary.paymentDueDate?.let {
            it.parseLocalDateOrToday("yyyy-MM-dd'T'HH:mm:ss")
        } ?: throw MissingParameterException("Missing paymentDueDate on accountSummary on collections scenario")

        // A direct debit amount makes the payment a Monthly one on the due date; with none it is
        // None, still carrying the due date.
        val paymentDue = acSummary.directDebitAmount?.let {
            PaymentDue.Monthly(it.toPounds(), paymentDueDate)
        } ?: PaymentDue.None(paymentDueDate)

        // Dispatch is on the runtime subtype, and each typed branch passes only the clearing
        // amounts that its subtype exposes, converted to pounds.
        return when (suggestedPaymentsSet) {
            is SuggestedPayments.PastDue -> Statement.DatedStatement.Overdue(
                apr = acSummary.apr,
                due = paymentDueDate,
                clearOverdue = suggestedPaymentsSet.pastDue.toPounds(),
                minimum = minimumPaymentAmount,
                fullStatement = acSummary.lastStatementBalance?.toPounds()
                    ?: throw MissingParameterException("Missing totalAmountDue from account summary"),
                fullBalance = balance,
                directDebit = paymentDue,
                paymentState = determinePaymentState(acSummary, balance)
            )
            is SuggestedPayments.OverlimitAndPastDue -> Statement.DatedStatement.OverCreditLimitAndOverdue(
                apr = acSummary.apr,
                due = paymentDueDate,
                clearCreditLimit = suggestedPaymentsSet.overlimit.toPounds(),
                clearOverdue = suggestedPaymentsSet.pastDue.toPounds(),
                clearOverdueAndCreditLimit = suggestedPaymentsSet.overlimitAndPastDue.toPounds(),
                suggestedPayment = suggestedPaymentsSet.suggested.toPounds(),
                minimum = minimumPaymentAmount,
                fullStatement = acSummary.lastStatementBalance?.toPounds()
                    ?: throw MissingParameterException("Missing totalAmountDue from account summary"),
                fullBalance = balance,
                directDebit = paymentDue,
                paymentState = determinePaymentState(acSummary, balance)
            )
            is SuggestedPayments.Arrears -> Statement.DatedStatement.Arrears(
                apr = acSummary.apr,
                due = paymentDueDate,
                clearArrears = suggestedPaymentsSet.arrears.toPounds(),
                minimum = minimumPaymentAmount,
                suggestedPayment = suggestedPaymentsSet.suggested.toPounds(),
                fullStatement = acSummary.lastStatementBalance?.toPounds()
                    ?: throw MissingParameterException("Missing totalAmountDue from account summary"),
                fullBalance = balance,
                directDebit = paymentDue,
                paymentState = determinePaymentState(acSummary, balance)
            )
            is SuggestedPayments.OverlimitAndArrears -> Statement.DatedStatement.OverCreditLimitAndArrears(
                apr = acSummary.apr,
                due = paymentDueDate,
                clearCreditLimit = suggestedPaymentsSet.overlimit.toPounds(),
                clearArrears = suggestedPaymentsSet.arrears.toPounds(),
                clearArrearsAndCreditLimit = suggestedPaymentsSet.overlimitAndArrears.toPounds(),
                suggestedPayment = suggestedPaymentsSet.suggested.toPounds(),
                minimum = minimumPaymentAmount,
                fullStatement = acSummary.lastStatementBalance?.toPounds()
                    ?: throw MissingParameterException("Missing totalAmountDue from account summary"),
                fullBalance = balance,
                directDebit = paymentDue,
                paymentState = determinePaymentState(acSummary, balance)
            )
            is SuggestedPayments.PaymentPlan -> Statement.DatedStatement.PaymentPlan(
                apr = acSummary.apr,
                due = paymentDueDate,
                planAmount = suggestedPaymentsSet.planAmount.toPounds(),
                minimum = minimumPaymentAmount,
                fullStatement = acSummary.lastStatementBalance?.toPounds()
                    ?: throw MissingParameterException("Missing totalAmountDue from account summary"),
                fullBalance = balance,
                directDebit = paymentDue,
                paymentState = determinePaymentState(acSummary, balance)
            )
            // Any other suggestion is shown as a normal statement
            else -> Statement.Normal(
                apr = acSummary.apr,
                due = paymentDueDate,
                minimum = minimumPaymentAmount,
                fullStatement = acSummary.lastStatementBalance?.toPounds()
                    ?: throw IllegalStateException(),
                fullBalance = balance,
                directDebit = acSummary.directDebitAmount?.let {
                    // The fallback builds the same Normal statement as buildRepaymentScenario,
                    // including the boost scaling, but a null last statement balance throws
                    // IllegalStateException instead of becoming zero.
                    PaymentDue.Monthly(it.toPounds(), paymentDueDate)
                } ?: PaymentDue.None(paymentDueDate = paymentDueDate),
                paymentState = determinePaymentState(acSummary, balance),
                boostedPayment = acSummary.boostPayment.toFloat().div(100).toPounds(),
                recommendedExtraPayment = acSummary.recommendedExtraPayment.toFloat().toPounds()
            )
        }
    }

    /**
     * Used when there is no last statement yet: the minimum and the statement total are forced to
     * zero, and the due date may be null. The payment state is still computed, so a balance of
     * zero or less gives a fully-paid state rather than FIRST_CYCLE.
     */
    fun buildFirstCycleScenario(
        acSummary: AccountSummaryModel,
        balance: Money
    ): Statement {
        val minimumPaymentAmount = 0.toMoney()
        // A missing or unparsable due date leaves the date empty
        val paymentDueDate = try {
            // Parsing a date-time pattern into a LocalDate keeps only the date part; null or
            // malformed text throws and is caught below.
            LocalDate.parse(
                acSummary.paymentDueDate,
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
            )
        } catch (ignore: Exception) {
            null
        }
        return Statement.FirstCycle(
            apr = acSummary.apr,
            minimum = minimumPaymentAmount,
            fullStatement = 0.toMoney(),
            fullBalance = balance,
            directDebit = acSummary.directDebitAmount?.let {
                PaymentDue.Monthly(
                    amount = it.toPounds(),
                    date = paymentDueDate
                )
            } ?: PaymentDue.None(paymentDueDate = paymentDueDate),
            paymentState = determinePaymentState(acSummary, balance)
        )
    }

    /**
     * The order is collections first, then first cycle, then normal repayment, so an account with
     * suggested payments never reaches the first-cycle builder.
     */
    fun buildScenario(
        acSummary: AccountSummaryModel,
        minimumPaymentAmount: Money,
        balance: Money
    ): Statement = when {
        acSummary.hasSuggestedPayments -> buildCollectionsScenario(
            acSummary,
            minimumPaymentAmount,
            balance
        )
        acSummary.hasNoLastStatementBalance -> buildFirstCycleScenario(acSummary, balance)
        else -> buildRepaymentScenario(acSummary, minimumPaymentAmount, balance)
    }

    /**
     * Returns the highest-priority reason the card should be frozen, or null when none applies;
     * toAccountSummary only checks whether the result is null.
     */
    fun determineFreezeReason(acSummary: AccountSummaryModel): FreezeReason?{
        // A negative available-to-spend means spending has gone past the credit limit.
        val isOverCreditLimit: Boolean = acSummary.availableToSpend < 0


        val isPaymentOverdue: Boolean = acSummary.isPaymentOverdue

        val isCustomerDelinquentCollections = acSummary.isCustomerDelinquent

        // Compared ignoring case, so "HARD" and "Hard" both match.
        val isSpendCapHard = acSummary.typeOfSpendCap.equals("hard", true)
        val isSpendCapReached = acSummary.spendCapReached
        val isSpendCapExceeded = acSummary.spendCapExceededAmount > 0
        // A soft cap never freezes the card, even when it has been reached or exceeded.
        val isFrozenSpendCap = isSpendCapHard && (isSpendCapReached || isSpendCapExceeded)

        // Example: an account both over its limit and overdue reports CREDIT_LIMIT_EXCEEDED,
        // because that check comes first.
        return when {
            isOverCreditLimit -> FreezeReason.CREDIT_LIMIT_EXCEEDED
            isPaymentOverdue || isCustomerDelinquentCollections -> FreezeReason.PAYMENT_OVERDUE
            isFrozenSpendCap -> FreezeReason.USER_FREEZE_CAP_EXCEEDED
            else -> null
        }
    }

    /**
     * Builds the default Normal statement; unlike the first-cycle path, a null due date throws
     * MissingParameterException.
     */
    fun buildRepaymentScenario(
        acSummary: AccountSummaryModel,
        minimumPaymentAmount: Money,
        balance: Money
    ): Statement {
        val localDateTime = acSummary.paymentDueDate?.let {
            it.parseLocalDateOrToday("yyyy-MM-dd'T'HH:mm:ss")
        } ?: throw MissingParameterException("Missing paymentDueDate on accountSummary on repayment scenario")

        // boostPrice divides boostPayment by 100, so 1250 becomes 12.50.
        // boostPriceAfterDate takes recommendedExtraPayment unscaled. Unlike the
        // collections path, a null last statement balance gives a zero total due.
        return Statement.Normal(
            apr = acSummary.apr,
            due = localDateTime,
            minimum = minimumPaymentAmount,
            fullStatement = acSummary.lastStatementBalance?.toPounds() ?: 0.toMoney(),
            fullBalance = balance,
            directDebit = acSummary.directDebitAmount?.let {
                PaymentDue.Monthly(it.toPounds(), localDateTime)
            } ?: PaymentDue.None(paymentDueDate = localDateTime),
            paymentState = determinePaymentState(acSummary, balance),
            boostedPayment = acSummary.boostPayment.toFloat().div(100).toPounds(),
            recommendedExtraPayment = acSummary.recommendedExtraPayment.toFloat().toPounds()
        )
    }

    fun toAccountSummary(acSummary: AccountSummaryModel): AccountStatus {

        // Building the BigDecimal from the string form keeps the decimal digits as they print,
        // tagged as pounds.
        val creditLimit = Money(BigDecimal(acSummary.creditLimit.toString()), CurrencyUnit.POUNDS)
        // The balance used for the scenario and payment state excludes BNPL.
        // AccountStatus.balance below is taken from balanceAmount instead.
        val currentBalance = acSummary.currentNonBnplBalance.toMoney()
        val availableCredit = acSummary.currentCycleSpend

        // The amount due is rounded to two decimal places before it becomes Money, and it is
        // passed on as every builder's minimum except the first-cycle one, which uses zero.
        val minimumPaymentAmount = acSummary.currentPaymentDue.toAmount().roundToTwoDecimals().toMoney()
        // Only whether a reason exists reaches AccountStatus, as cardFrozen.
        val freezeReason = determineFreezeReason(acSummary)

        return AccountStatus(
            creditLimit = creditLimit,
            balance = Money(BigDecimal(acSummary.balanceAmount.toString()), CurrencyUnit.POUNDS),
            currentCycleSpend = Money(BigDecimal(availableCredit.toString()), CurrencyUnit.POUNDS),
            cardFrozen = freezeReason != null,
            repayment = buildScenario(
                acSummary,
                minimumPaymentAmount,
                currentBalance
            )
        )
    }
}
