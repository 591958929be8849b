/*
 * Declares suspending statement calls. Lists, details and dates each come paired with a Boolean,
 * and a PDF comes back as raw bytes.
 */
package uk.co.alviro.creditcard.core.repo

import app.model.ArchivedStatementsModel
import app.model.StatementSummary
import datetime.ExpiryDate
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo

interface StatementRepository {
    /**
     * rangeStartDate is nullable, so a caller can request statements without giving a start date.
     */
    suspend fun fetchStatements(rangeStartDate: ExpiryDate?): Pair<List<ArchivedStatementsModel>, Boolean>
    suspend fun downloadStatementPdf(statementId: String): ByteArray
    suspend fun fetchStatementDetails(statementId: String): Pair<StatementSummary, Boolean>
    suspend fun fetchStatementDates(): Pair<List<StatementDateInfo>, Boolean>
    suspend fun hasUnseenStatements(): Boolean
}
