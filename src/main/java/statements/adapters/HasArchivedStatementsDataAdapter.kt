/*
 * Reads and writes the top-level data of the archived-statements check. It hands the account
 * object to HasArchivedStatementsAdapter through obj().
 */
package statements.adapters

import app.graphql.queries.HasArchivedStatementsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Top-level Data of HasArchivedStatementsQuery, where "account" is required; the account itself is
 * read by HasArchivedStatementsAdapter.
 */
object HasArchivedStatementsDataAdapter : Adapter<HasArchivedStatementsQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): HasArchivedStatementsQuery.Data {
        var account: HasArchivedStatementsQuery.Account? = null
        // Only index 0, account, is read; any other result of selectName ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> account = HasArchivedStatementsAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If no account was read, account is still null here and !! throws NullPointerException.
        return HasArchivedStatementsQuery.Data(account!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HasArchivedStatementsQuery.Data,
    ) {
        writer.name("account")
        HasArchivedStatementsAdapter.obj().toJson(writer, customScalarAdapters, value.account)
    }

    /**
     * Positions here must match the when branches in fromJson. A new field needs its name added
     * here and a branch with its index.
     */
    private val RESPONSE_NAMES = listOf("account")
}
