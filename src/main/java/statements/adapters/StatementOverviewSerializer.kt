/*
 * Serializes the statement-overview query's variables into a JSON object the caller has opened,
 * writing only a name and a value.
 */
package statements.adapters

import app.graphql.queries.GetStatementOverviewQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the only variable of GetStatementOverviewQuery, statementId.
 */
object StatementOverviewSerializer : Adapter<GetStatementOverviewQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetStatementOverviewQuery {
        // Variables are only ever written, so parsing fails at once.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetStatementOverviewQuery,
    ) {
        writer.name("statementId")
        // StringAdapter takes a non-null String, so statementId is written on every call. Its name
        // matches the variable that StatementOverviewSelections binds.
        StringAdapter.toJson(writer, customScalarAdapters, value.statementId)
    }
}
