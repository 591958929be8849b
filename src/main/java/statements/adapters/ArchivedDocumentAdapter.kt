/*
 * Converts one archived statement document between JSON and
 * GetArchivedStatementDocumentsQuery.ArchivedStatementDocument, and every field is optional.
 * Neither method opens or closes the JSON object, so callers wrap this adapter in obj(), as
 * ArchivedStatementDocumentsAdapter does.
 */
package statements.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import datetime.ExpiryDate
import app.graphql.queries.GetArchivedStatementDocumentsQuery
import apollo.scalar.DateTimeAdapter

/**
 * Adapter for an archived Statement document
 */
object ArchivedDocumentAdapter : Adapter<GetArchivedStatementDocumentsQuery.ArchivedStatementDocument> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetArchivedStatementDocumentsQuery.ArchivedStatementDocument {
        var id: String? = null
        var pdfURL: String? = null
        var startDate: ExpiryDate? = null
        while (true) {
            // selectName returns the index of the next name found in RESPONSE_NAMES, skipping any
            // other names, and -1 at the end of the object, which reaches else and breaks the
            // loop; {"pdfURL":"u","id":"7"} yields 1, then 0, then -1, and leaves startDate null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> pdfURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() passes a JSON null through as null instead of handing it to
                // DateTimeAdapter.
                2 -> startDate = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetArchivedStatementDocumentsQuery.ArchivedStatementDocument(id, pdfURL, startDate)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetArchivedStatementDocumentsQuery.ArchivedStatementDocument,
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("pdfURL")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pdfURL)
        writer.name("startDate")
        DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.startDate)
    }

    /**
     * The positions in this list are the branch numbers in fromJson, so reordering or inserting a
     * name means renumbering those branches.
     */
    private val RESPONSE_NAMES = listOf("id", "pdfURL", "startDate")
}
