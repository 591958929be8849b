package uk.co.alviro.creditcard.ui.orion.payment

import org.threeten.bp.ZonedDateTime
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.repo.Statement
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.Loaded

// Members that PaymentViewStateKt reads under other names than the view model's loaded states
// declare. The editing state is the statement-not-paid state.

/** The full balance: the with-status branches of the same checks read status.fullBalance. */
val Loaded.defaultPayment: Money
    get() = fullBalanceAmount

/** The boosted payment (the fragment labels a payment at the target "Boosted"). */
val Loaded.StatementNotPaid.originalPayment: Money
    get() = boostPaymentAmount

/** The minimum payment (below it the fragment shows the below-minimum explanation). */
val Loaded.StatementNotPaid.originalPaymentAmount: Money
    get() = minimumPaymentAmount

/** The full statement balance. */
val Loaded.StatementNotPaid.originalSecondaryPayment: Money
    get() = fullStatementAmount

val Loaded.StatementNotPaid.originalFullBalance: Money
    get() = fullBalanceAmount

private fun Loaded.suggestedAmount(): Money? = when (this) {
    is Loaded.StatementNotPaid -> boostPaymentAmount
    is Loaded.Collections -> repayment.suggestedPayment
    else -> null
}

private fun Loaded.fullStatementAmount(): Money? = when (this) {
    is Loaded.StatementNotPaid -> fullStatementAmount
    is Loaded.Collections -> repayment.fullStatement
    else -> null
}

/** Above the suggested payment and below the full statement. */
fun isAboveSuggested(viewState: Loaded, selectedPayment: Money): Boolean {
    val suggested = viewState.suggestedAmount() ?: return false
    val statement = viewState.fullStatementAmount() ?: return false
    return selectedPayment > suggested && selectedPayment < statement
}

fun isFullStatement(viewState: Loaded, selectedPayment: Money): Boolean =
    selectedPayment == viewState.fullStatementAmount()

/** Above the full statement and below the full balance. */
fun isAboveFullStatement(viewState: Loaded, selectedPayment: Money): Boolean {
    val statement = viewState.fullStatementAmount() ?: return false
    return selectedPayment > statement && selectedPayment < viewState.fullBalanceAmount
}

fun isFullBalance(viewState: Loaded, selectedPayment: Money): Boolean =
    selectedPayment == viewState.fullBalanceAmount

// Members that PaymentSliderView reads. Each loaded state runs its slider from zero up to the full
// balance, as PaymentCalculatorViewModel.snapProgress maps it.

val Loaded.amount: Money
    get() = selectedPayment

val Loaded.limit: Money
    get() = fullBalanceAmount

// The editing state's slider points, in the order snapProgress places them: minimum, recommended
// extra, boost, full statement, full balance.

val Loaded.StatementNotPaid.minimum: Money
    get() = minimumPaymentAmount

val Loaded.StatementNotPaid.statement: Money?
    get() = recommendedExtraPaymentAmount

val Loaded.StatementNotPaid.low: Money
    get() = boostPaymentAmount

val Loaded.StatementNotPaid.high: Money
    get() = fullStatementAmount

// Members that PaymentSelectionTexts reads.

val Loaded.paymentType: PaymentCalculatorViewModel.ViewState.PaymentType
    get() = selectedPaymentType

val Loaded.Collections.statement: Statement.DatedStatement
    get() = repayment

val Loaded.Collections.dueDate: ZonedDateTime
    get() = paymentDue
