/*
 * Reads and writes the top-level data of GetArchivedStatementDocumentsQuery, which is a single
 * required account object handled by ArchivedStatementDocumentsAdapter wrapped in obj(). The obj()
 * wrapper opens and closes the nested account object, because the inner adapter only walks its
 * fields.
 */
package statements.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.queries.GetArchivedStatementDocumentsQuery

/**
 * Adapter for the root Account object with statement data
 */
object ArchivedDocumentsAccountAdapter : Adapter<GetArchivedStatementDocumentsQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetArchivedStatementDocumentsQuery.Data {
        var account: GetArchivedStatementDocumentsQuery.ArchivedDocumentsAccount? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    account =
                        ArchivedStatementDocumentsAdapter.obj().fromJson(
                            reader,
                            customScalarAdapters,
                        )
                else -> break
            }
        }
        // If the account field never appears, account stays null and !! throws a
        // NullPointerException instead of returning partial data.
        return GetArchivedStatementDocumentsQuery.Data(account!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetArchivedStatementDocumentsQuery.Data,
    ) {
        // Writing a name here assumes the caller has already opened the enclosing object.
        writer.name("account")
        ArchivedStatementDocumentsAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            value.account,
        )
    }

    private val RESPONSE_NAMES = listOf("account")
}
