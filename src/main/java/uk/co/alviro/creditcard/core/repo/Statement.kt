/*
 * Models a card statement as a closed set of variants, so a `when` over a `Statement` can be
 * exhaustive. Every variant carries an APR, minimum, statement and balance amounts, a `PaymentDue`
 * and a `PaymentState`, and forwards them to the `Statement` constructor, so any statement can be
 * read through the base properties. Variants with a definite due date sit under `DatedStatement`,
 * which adds a suggested payment. Each dated variant either takes that payment as its own
 * parameter or passes one of its amounts up as the payment.
 */
package uk.co.alviro.creditcard.core.repo

import org.threeten.bp.LocalDate
import uk.co.alviro.creditcard.core.base.Money

/**
 * Subclasses override each open property with a data class property, so reads go to the subclass
 * value. Generated `equals`, `hashCode` and `copy` use only the subclass's own constructor
 * parameters.
 */
sealed class Statement(
        open val apr: Double,
        open val minimum: Money,
        open val fullStatement: Money,
        open val fullBalance: Money,
        open val directDebit: PaymentDue,
        open val paymentState: PaymentState
) {

    /**
     * Has no due date and no suggested payment, so code that needs either must match `Normal` or a
     * `DatedStatement` instead.
     */
    data class FirstCycle(
            override val apr: Double,
            override val minimum: Money,
            override val fullStatement: Money,
            override val fullBalance: Money,
            override val directDebit: PaymentDue,
            override val paymentState: PaymentState
    ) : Statement(apr, minimum, fullStatement, fullBalance, directDebit, paymentState)

    /**
     * Lies outside `DatedStatement`, so it has no `suggestedPayment`. Its `due`, `boostedPayment`
     * and `recommendedExtraPayment` may be null.
     */
    data class Normal(
            override val apr: Double,
            val due: LocalDate?,
            override val minimum: Money,
            override val fullStatement: Money,
            override val fullBalance: Money,
            override val directDebit: PaymentDue,
            override val paymentState: PaymentState,
            val boostedPayment: Money?,
            val recommendedExtraPayment: Money?
    ) : Statement(apr, minimum, fullStatement, fullBalance, directDebit, paymentState)

    /**
     * Sealed, so the five variants below are the only dated statements. Here `due` cannot be null,
     * unlike in `Normal`.
     */
    sealed class DatedStatement(
            override val apr: Double,
            open val due: LocalDate,
            override val minimum: Money,
            open val suggestedPayment: Money,
            override val fullStatement: Money,
            override val fullBalance: Money,
            override val directDebit: PaymentDue,
            override val paymentState: PaymentState
    ) : Statement(apr, minimum, fullStatement, fullBalance, directDebit, paymentState) {

        /**
         * `clearOverdue` is passed up as the suggested payment. Because the getter reads
         * `clearOverdue`, `copy(clearOverdue = x)` also changes `suggestedPayment` to x.
         */
        data class Overdue(
                override val apr: Double,
                override val due: LocalDate,
                val clearOverdue: Money,
                override val minimum: Money,
                override val fullStatement: Money,
                override val fullBalance: Money,
                override val directDebit: PaymentDue,
                override val paymentState: PaymentState
        ) : DatedStatement(apr, due, minimum, clearOverdue, fullStatement, fullBalance, directDebit, paymentState) {

            // The suggested payment of an overdue statement is the amount that clears the overdue balance.
            override val suggestedPayment: Money
                get() = clearOverdue
        }

        /**
         * `planAmount` is forwarded as `suggestedPayment` and not overridden, so the two always
         * match; for example, a plan amount of 50 gives a suggested payment of 50.
         */
        data class PaymentPlan(
                override val apr: Double,
                override val due: LocalDate,
                val planAmount: Money,
                override val minimum: Money,
                override val fullStatement: Money,
                override val fullBalance: Money,
                override val directDebit: PaymentDue,
                override val paymentState: PaymentState
        ) : DatedStatement(apr, due, minimum, planAmount, fullStatement, fullBalance, directDebit, paymentState)

        /**
         * `suggestedPayment` is a separate parameter, so nothing here ties it to
         * `clearCreditLimit`, `clearOverdue` or `clearOverdueAndCreditLimit`. The caller decides
         * which amount, if any, it equals.
         */
        data class OverCreditLimitAndOverdue(
                override val apr: Double,
                override val due: LocalDate,
                val clearCreditLimit: Money,
                val clearOverdue: Money,
                val clearOverdueAndCreditLimit: Money,
                override val suggestedPayment: Money,
                override val minimum: Money,
                override val fullStatement: Money,
                override val fullBalance: Money,
                override val directDebit: PaymentDue,
                override val paymentState: PaymentState
        ) : DatedStatement(apr, due, minimum, suggestedPayment, fullStatement, fullBalance, directDebit, paymentState)

        /**
         * `suggestedPayment` is given apart from `clearArrears` and `minimum`, so it need not
         * equal either.
         */
        data class Arrears(
                override val apr: Double,
                override val due: LocalDate,
                val clearArrears: Money,
                override val minimum: Money,
                override val suggestedPayment: Money,
                override val fullStatement: Money,
                override val fullBalance: Money,
                override val directDebit: PaymentDue,
                override val paymentState: PaymentState
        ) : DatedStatement(apr, due, minimum, suggestedPayment, fullStatement, fullBalance, directDebit, paymentState)

        /**
         * Mirrors `OverCreditLimitAndOverdue` with arrears amounts in place of overdue ones, and
         * `suggestedPayment` is likewise given by the caller.
         */
        data class OverCreditLimitAndArrears(
                override val apr: Double,
                override val due: LocalDate,
                val clearCreditLimit: Money,
                val clearArrears: Money,
                val clearArrearsAndCreditLimit: Money,
                override val suggestedPayment: Money,
                override val minimum: Money,
                override val fullStatement: Money,
                override val fullBalance: Money,
                override val directDebit: PaymentDue,
                override val paymentState: PaymentState
        ) : DatedStatement(apr, due, minimum, suggestedPayment, fullStatement, fullBalance, directDebit, paymentState)
    }
}
