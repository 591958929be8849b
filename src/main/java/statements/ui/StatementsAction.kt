/*
 * Actions the statements screen can raise: opening the PDF of an archived statement, or opening
 * details for a statement date.
 */
package statements.ui

import app.model.ArchivedStatementsModel
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo

sealed interface StatementsAction {
    data class OnPdfClick(val archivedStatementsModel: ArchivedStatementsModel) : StatementsAction

    data class OpenStatementDetailsClick(val statementDateInfo: StatementDateInfo) :
        StatementsAction
}
