/*
 * Converts the account object of HasArchivedStatementsQuery, which carries a single optional
 * boolean, between JSON and the model. fromJson skips any field not named in RESPONSE_NAMES and
 * stops when selectName returns -1, and toJson writes only that one field.
 */
package statements.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.queries.HasArchivedStatementsQuery

/**
 * Adapter for the check of whether there are archived statements
 */
object HasArchivedStatementsAdapter : Adapter<HasArchivedStatementsQuery.Account> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): HasArchivedStatementsQuery.Account {
        // A missing field and a JSON null both leave this null, so the result can be true, false
        // or null.
        var hasArchivedStatements: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    hasArchivedStatements =
                        NullableBooleanAdapter.fromJson(
                            reader,
                            customScalarAdapters,
                        )
                else -> break
            }
        }
        return HasArchivedStatementsQuery.Account(hasArchivedStatements)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HasArchivedStatementsQuery.Account,
    ) {
        writer.name("hasArchivedStatements")
        // NullableBooleanAdapter writes a null value as JSON null rather than leaving the field
        // out.
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasArchivedStatements)
    }

    private val RESPONSE_NAMES = listOf("hasArchivedStatements")
}
