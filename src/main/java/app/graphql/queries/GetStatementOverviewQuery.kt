/*
 * Describes a single Apollo GraphQL query that fetches the totals for the statement matching
 * statementId. StatementOverviewSerializer writes statementId as the operation's only variable,
 * and the companion's document string is sent as the query text. StatementSummaryAccountAdapter
 * parses the reply into Data, then Account, then a list of Statement. rootField ties the response
 * root to StatementOverviewSelections under QueryType, which Apollo uses to walk the returned
 * fields.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import statements.adapters.StatementOverviewSerializer
import statements.adapters.StatementSummaryAccountAdapter
import statements.selections.StatementOverviewSelections
import graphql.types.QueryType

/**
 * Because this is a data class, two queries are equal and hash alike exactly when their
 * statementId values match.
 */
data class GetStatementOverviewQuery(val statementId: String) :
    Query<GetStatementOverviewQuery.Data> {
    override fun id(): String {
        return "cfada1bb1bce0e27c232f7d73440c734201c706dd1bf79a580181b0cc21b4635"
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return "GetStatementOverviewQuery"
    }

    override fun adapter(): Adapter<Data> {
        return StatementSummaryAccountAdapter.obj()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        StatementOverviewSerializer.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryType.type).selections(StatementOverviewSelections.root).build()
    }

    data class Data(val account: Account) : Query.Data
    /**
     * This is a list even though the query filters by one statementId, so it may hold zero, one or
     * several entries, depending on what the server returns.
     */
    data class Account(val statements: List<Statement>)
    data class Statement(
        val hasPdfStatement: Boolean,
        val newTransactionsAndCharges: Double,
        val paymentsAndCredits: Double,
        val previousStatementBalance: Double,
        val statementId: String,
        val statementBalance: Double
    )

    companion object {
        // GraphQL document sent for this operation
        val OPERATION_DOCUMENT: String
            get() = "query GetStatementOverviewQuery(\$statementId: String!) { account { statements(statementId: \$statementId) { hasPdfStatement newTransactionsAndCharges paymentsAndCredits previousStatementBalance statementId statementBalance } } }"
    }
}
