/*
 * Handles the account object of GetStatementOverviewQuery, whose one required field is an array of
 * statement summaries. Each element goes through StatementSummaryAdapter, wrapped with obj() for
 * the element object and list() for the array; StatementSummaryAccountAdapter reaches this adapter
 * through its own obj() wrapper.
 */
package statements.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql.queries.GetStatementOverviewQuery

/**
 * Adapter for a list of statements
 */
object StatementSummaryListAdapter : Adapter<GetStatementOverviewQuery.Account> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetStatementOverviewQuery.Account {
        var statements: List<GetStatementOverviewQuery.Statement>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Without nullable(), the list adapter rejects a JSON null array, while an empty
                // array yields an empty list.
                0 ->
                    statements =
                        StatementSummaryAdapter.obj().list().fromJson(
                            reader,
                            customScalarAdapters,
                        )
                else -> break
            }
        }
        // A missing statements field leaves the local null, and !! then throws.
        return GetStatementOverviewQuery.Account(statements!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetStatementOverviewQuery.Account,
    ) {
        writer.name("statements")
        StatementSummaryAdapter.obj().list().toJson(writer, customScalarAdapters, value
            .statements,)
    }

    private val RESPONSE_NAMES = listOf("statements")
}
