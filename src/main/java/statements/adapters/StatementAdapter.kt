/*
 * Converts one statement record of GetStatementDatesQuery between JSON and the model, and all five
 * fields are required strings. fromJson collects the fields in any order by their index in
 * RESPONSE_NAMES and then builds the record, while toJson writes them back in the listed order.
 * StatementListAdapter applies this adapter to each element of its statements array through obj().
 */
package statements.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.GetStatementDatesQuery

/**
 * Adapter for a single statement record
 */
object StatementAdapter : Adapter<GetStatementDatesQuery.Statement> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetStatementDatesQuery.Statement {
        // The locals start as null so that the constructor call can detect any field the response
        // never sent.
        var occurrenceId: String? = null
        var statementDate: String? = null
        var statementEndDate: String? = null
        var statementId: String? = null
        var statementStartDate: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter is the non-nullable string adapter, so a JSON null for any of
                // these fields fails inside the adapter rather than being stored as null.
                0 -> occurrenceId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> statementDate = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> statementEndDate = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> statementId = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> statementStartDate = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each !! throws a NullPointerException for a field that never appeared. A duplicated
        // field keeps its last value, because each branch overwrites the local.
        return GetStatementDatesQuery.Statement(
            occurrenceId!!,
            statementDate!!,
            statementEndDate!!,
            statementId!!,
            statementStartDate!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetStatementDatesQuery.Statement,
    ) {
        writer.name("occurrenceId")
        StringAdapter.toJson(writer, customScalarAdapters, value.occurrenceId)
        writer.name("statementDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.statementDate)
        writer.name("statementEndDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.statementEndDate)
        writer.name("statementId")
        StringAdapter.toJson(writer, customScalarAdapters, value.statementId)
        writer.name("statementStartDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.statementStartDate)
    }

    private val RESPONSE_NAMES =
        listOf(
            "occurrenceId",
            "statementDate",
            "statementEndDate",
            "statementId",
            "statementStartDate",
        )
}
