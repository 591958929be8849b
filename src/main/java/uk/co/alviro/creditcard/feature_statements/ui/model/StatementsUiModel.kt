package uk.co.alviro.creditcard.feature_statements.ui.model

import app.model.ArchivedStatementsModel
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo

/**
 * One row of the statements list. A current statement carries statementDateInfo, an archived one
 * archivedStatementsModel. order numbers the rows in the order they were built.
 */
data class StatementsUiModel(
    val order: Int,
    val statementYear: String,
    val statementMonth: String,
    val statementDateInfo: StatementDateInfo?,
    val archivedStatementsModel: ArchivedStatementsModel?,
)
