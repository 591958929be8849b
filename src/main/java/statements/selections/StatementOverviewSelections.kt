/*
 * Describes, for Apollo, the statement overview response, built from the statement fields up to
 * the account root.
 */
package statements.selections

import app.graphql.schema2.BooleanScalarType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import graphql.types.AccountType
import graphql.types.FloatType
import graphql.types.StatementType
import graphql.types.StringType

/**
 * Selection tree of GetStatementOverviewQuery; statements takes the operation variable
 * statementId as its argument.
 */
object StatementOverviewSelections {
    /**
     * Every field is notNull: a Boolean pdf flag, four Float amounts and the statementId String.
     */
    private val statementFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("hasPdfStatement", BooleanScalarType.type.notNull()).build(),
        CompiledField.Builder("newTransactionsAndCharges", FloatType.type.notNull()).build(),
        CompiledField.Builder("paymentsAndCredits", FloatType.type.notNull()).build(),
        CompiledField.Builder("previousStatementBalance", FloatType.type.notNull()).build(),
        CompiledField.Builder("statementId", StringType.type.notNull()).build(),
        CompiledField.Builder("statementBalance", FloatType.type.notNull()).build()
    )

    /**
     * Although it takes a statementId argument, the field still returns a non-null list of
     * non-null statements. Readers therefore get a list, which may be empty or hold several items.
     */
    private val statementsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("statements", StatementType.type.notNull().list().notNull())
            .arguments(listOf(CompiledArgument.Builder("statementId", CompiledVariable("statementId")).build()))
            .selections(statementFields).build()
    )

    /**
     * The variable name statementId must stay equal to the name StatementOverviewSerializer
     * writes.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", AccountType.type.notNull()).selections(statementsFields).build()
    )
}
