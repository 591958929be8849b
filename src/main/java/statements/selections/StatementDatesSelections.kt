/*
 * Describes, for Apollo, the statement dates response, built from the statement fields up to
 * account and exposed as fields.
 */
package statements.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import graphql.types.AccountType
import graphql.types.StatementType
import graphql.types.StringType

/**
 * Selection tree of GetStatementDatesQuery: account { statements { occurrenceId statementDate
 * statementEndDate statementId statementStartDate } }.
 */
object StatementDatesSelections {
    /**
     * All five are non-null Strings. The dates are typed as String, not a date scalar, so any date
     * parsing happens wherever the values are read.
     */
    private val statementFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("occurrenceId", StringType.type.notNull()).build(),
        CompiledField.Builder("statementDate", StringType.type.notNull()).build(),
        CompiledField.Builder("statementEndDate", StringType.type.notNull()).build(),
        CompiledField.Builder("statementId", StringType.type.notNull()).build(),
        CompiledField.Builder("statementStartDate", StringType.type.notNull()).build()
    )

    /**
     * statements has no arguments, unlike in StatementOverviewSelections, and is a non-null list
     * of non-null statements.
     */
    private val statementsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("statements", StatementType.type.notNull().list().notNull())
            .selections(statementFields).build()
    )

    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", AccountType.type.notNull()).selections(statementsFields).build()
    )
}
