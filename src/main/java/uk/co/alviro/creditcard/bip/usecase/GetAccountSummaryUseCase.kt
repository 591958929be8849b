/*
 * Builds the account summary from the cycle summary and adds a last statement balance taken from
 * the newest statement. getLastMonthsStatementBalance sorts the statement dates, fetches details
 * for the last one and rounds its balance. execute subtracts current repayments from that balance.
 * When no statement is found or a fetch throws, the field stays null.
 */
package uk.co.alviro.creditcard.bip.usecase

import utils.DateUtils2
import java.util.Comparator
import app.model.AccountSummaryModel
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.repo.CreditCardRepository
import uk.co.alviro.creditcard.core.repo.StatementRepository
import uk.co.alviro.creditcard.core.utils.roundToTwoDecimals
import uk.co.alviro.creditcard.core.utils.toAmount

class GetAccountSummaryUseCase(
    private val accountRepository: CreditCardRepository,
    private val statementsRepository: StatementRepository,
) {
    /**
     * Returns null when the date list is empty or either fetch throws. The statement used is the
     * one whose date sorts last under DateUtils2.compareDates.
     */
    private suspend fun getLastMonthsStatementBalance(): Double? =
        try {
            val statementDates = statementsRepository.fetchStatementDates().first
            statementDates
                .sortedWith(StatementDateComparator())
                .lastOrNull()
                ?.let { mostRecentStatementDateInfo ->
                    val statementDetailsList =
                        statementsRepository.fetchStatementDetails(
                            mostRecentStatementDateInfo.statementId,
                        ).first
                    statementDetailsList.statementBalance.roundToTwoDecimals()
                }
        } catch (ex: Exception) {
            null
        }

    /**
     * The param flag goes straight to getCycleSummary, and the returned model is changed in place
     * before it is returned.
     */
    suspend fun execute(param: Boolean): AccountSummaryModel =
        accountRepository
            .getCycleSummary(param)
            .also { account ->
                val currentRepayments = account.currentRepayments
                val latestCloseBalance = getLastMonthsStatementBalance()
                // Cleared first, so a failed statement lookup leaves null rather than any value
                // set earlier on the model.
                account.lastStatementBalance = null
                if (latestCloseBalance != null) {
                    // Repayments made since the statement are subtracted from its balance, e.g.
                    // 120.00 - 45.50 = 74.50, then raised to at least 0.0f.
                    account.lastStatementBalance =
                        (latestCloseBalance - currentRepayments.toAmount()).roundToTwoDecimals().toFloat()
                            .coerceAtLeast(0.0f)
                }
            }

    /**
     * Orders statements by their date alone through DateUtils2.compareDates, so ties keep their
     * fetched order under the stable sort.
     */
    private class StatementDateComparator : Comparator<StatementDateInfo> {
        override fun compare(
            first: StatementDateInfo,
            second: StatementDateInfo,
        ): Int = DateUtils2.compareDates(first.date, second.date)
    }
}
