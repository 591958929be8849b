/*
 * Maps the account object of GetArchivedStatementDocumentsQuery to and from its one field, an
 * optional array of archived documents. Each array element goes through ArchivedDocumentAdapter:
 * obj() opens each element's object, list() handles the array, and nullable() accepts a null
 * array. ArchivedDocumentsAccountAdapter reaches this adapter through its own obj() wrapper.
 */
package statements.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.queries.GetArchivedStatementDocumentsQuery

/**
 * Adapter for archived Statement documents
 */
object ArchivedStatementDocumentsAdapter : Adapter<GetArchivedStatementDocumentsQuery.ArchivedDocumentsAccount> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetArchivedStatementDocumentsQuery.ArchivedDocumentsAccount {
        // The list is optional here, so a missing field or a JSON null gives null, and an empty
        // array gives an empty list.
        var archivedStatementDocuments: List<GetArchivedStatementDocumentsQuery.ArchivedStatementDocument>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    archivedStatementDocuments =
                        ArchivedDocumentAdapter.obj().list().nullable().fromJson(
                            reader,
                            customScalarAdapters,
                        )
                else -> break
            }
        }
        return GetArchivedStatementDocumentsQuery.ArchivedDocumentsAccount(archivedStatementDocuments)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetArchivedStatementDocumentsQuery.ArchivedDocumentsAccount,
    ) {
        writer.name("archivedStatementDocuments")
        // This uses the same wrapper chain as fromJson, so a null list is written as JSON null
        // rather than omitted.
        ArchivedDocumentAdapter.obj().list().nullable().toJson(
            writer,
            customScalarAdapters,
            value.archivedStatementDocuments,
        )
    }

    private val RESPONSE_NAMES = listOf("archivedStatementDocuments")
}
