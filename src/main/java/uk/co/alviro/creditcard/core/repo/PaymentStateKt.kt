/*
 * Extension predicates that group PaymentState values. Behind also covers a payment plan, and
 * settled includes a paid statement with a remaining balance.
 */
package uk.co.alviro.creditcard.core.repo

fun PaymentState.isFirstCycle(): Boolean {
    return this == PaymentState.FIRST_CYCLE
}

fun PaymentState.isBehind(): Boolean {
    return this == PaymentState.BEHIND || this == PaymentState.PAYMENT_PLAN
}

fun PaymentState.isSettled(): Boolean {
    return this == PaymentState.FULLY_PAID_WITH_DIRECT_DEBIT || this == PaymentState.FULLY_PAID_WITH_NO_DIRECT_DEBIT || this == PaymentState.STATEMENT_PAID_WITH_REMAINING_BALANCE
}
