/*
 * Converts one statement summary of GetStatementOverviewQuery between JSON and the model: a PDF
 * flag, four amounts read as Double, and a string id, all of them required. fromJson accepts the
 * fields in any order and matches each by its index in RESPONSE_NAMES, while toJson writes them in
 * the listed order. StatementSummaryListAdapter applies this adapter to each array element through
 * obj(), which opens and closes the element object.
 */
package statements.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.GetStatementOverviewQuery

/**
 * Adapter for a statement summary record
 */
object StatementSummaryAdapter : Adapter<GetStatementOverviewQuery.Statement> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetStatementOverviewQuery.Statement {
        // All six locals start as null, and each must be set by the time the constructor runs or
        // its !! throws.
        var hasPdfStatement: Boolean? = null
        var newTransactionsAndCharges: Double? = null
        var paymentsAndCredits: Double? = null
        var previousStatementBalance: Double? = null
        var statementId: String? = null
        var statementBalance: Double? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The branch numbers follow the positions in RESPONSE_NAMES: hasPdfStatement is 0
                // and statementBalance is 5, while statementId sits between the balances at 4.
                0 ->
                    hasPdfStatement =
                        BooleanAdapter.fromJson(
                            reader,
                            customScalarAdapters,
                        )
                // DoubleAdapter reads the amount as a Double, so JSON numbers such as 120 or
                // 120.45 are both accepted, and a JSON null is not.
                1 ->
                    newTransactionsAndCharges =
                        DoubleAdapter.fromJson(
                            reader,
                            customScalarAdapters,
                        )
                2 ->
                    paymentsAndCredits =
                        DoubleAdapter.fromJson(
                            reader,
                            customScalarAdapters,
                        )
                3 ->
                    previousStatementBalance =
                        DoubleAdapter.fromJson(
                            reader,
                            customScalarAdapters,
                        )
                // statementId is the only string in this record and uses the non-nullable
                // StringAdapter, so a JSON null fails here as well.
                4 -> statementId = StringAdapter.fromJson(reader, customScalarAdapters)
                5 ->
                    statementBalance =
                        DoubleAdapter.fromJson(
                            reader,
                            customScalarAdapters,
                        )
                else -> break
            }
        }
        // The arguments are positional and four of them share the Double type, so swapping two
        // amounts here would still compile; keep this order aligned with the model's constructor.
        return GetStatementOverviewQuery.Statement(
            hasPdfStatement!!,
            newTransactionsAndCharges!!,
            paymentsAndCredits!!,
            previousStatementBalance!!,
            statementId!!,
            statementBalance!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetStatementOverviewQuery.Statement,
    ) {
        writer.name("hasPdfStatement")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPdfStatement)
        writer.name("newTransactionsAndCharges")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.newTransactionsAndCharges)
        writer.name("paymentsAndCredits")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.paymentsAndCredits)
        writer.name("previousStatementBalance")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.previousStatementBalance)
        writer.name("statementId")
        StringAdapter.toJson(writer, customScalarAdapters, value.statementId)
        writer.name("statementBalance")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.statementBalance)
    }

    /**
     * The order of this list drives the branch numbers in fromJson, and it is independent of the
     * write order in toJson, although both currently match.
     */
    private val RESPONSE_NAMES =
        listOf(
            "hasPdfStatement",
            "newTransactionsAndCharges",
            "paymentsAndCredits",
            "previousStatementBalance",
            "statementId",
            "statementBalance",
        )
}
