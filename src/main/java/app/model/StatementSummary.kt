/*
 * Exposes a StatementOverview's figures through read-only getters, reading the wrapped object on
 * each access and flipping the sign of positive payments and credits.
 */
package app.model

import uk.co.alviro.android.dataclasses.StatementOverview

class StatementSummary(private val statementOverview: StatementOverview) {
    val statementBalance: Double get() = statementOverview.statementBalance
    val negatedPaymentsAndCredits: Double get() {
        val paymentsAndCredits = statementOverview.paymentsAndCredits
        // Positive values are negated while zero or negative ones pass through, so 25.0 becomes
        // -25.0 and -10.0 stays -10.0.
        return if (paymentsAndCredits.toDouble() > 0.00) { paymentsAndCredits.toDouble() * -1 } else statementOverview.paymentsAndCredits
    }
    val newTransactionsAndCharges: Double get() = statementOverview.newTransactionsAndCharges
    val previousStatementBalance: Double get() = statementOverview.previousStatementBalance
    val hasPdfStatement: Boolean get() = statementOverview.hasPdfStatement
}
