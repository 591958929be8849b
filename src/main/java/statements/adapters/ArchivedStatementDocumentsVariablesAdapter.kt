/*
 * Serializes the archived-documents query's variables into a JSON object that must already be
 * open. It writes names and values only, so the caller opens and closes the object.
 */
package statements.adapters

import apollo.scalar.DateTimeAdapter
import app.graphql.queries.GetArchivedStatementDocumentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/**
 * Writes the variables of GetArchivedStatementDocumentsQuery. An absent startDate is left out of
 * the variables JSON altogether.
 */
object ArchivedStatementDocumentsVariablesAdapter : Adapter<GetArchivedStatementDocumentsQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetArchivedStatementDocumentsQuery {
        // Variables are only written, never parsed, so reading them fails at once.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetArchivedStatementDocumentsQuery,
    ) {
        // Copied to a local so the is check below can smart-cast it to Optional.Present.
        val startDate = value.startDate
        if (startDate is Optional.Present) {
            writer.name("startDate")
            // present() unwraps the Present value before DateTimeAdapter writes it.
            DateTimeAdapter.present().toJson(writer, customScalarAdapters, startDate)
        }
    }
}
