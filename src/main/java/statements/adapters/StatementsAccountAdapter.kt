/*
 * Reads and writes the top-level data of GetStatementDatesQuery, which is a single required
 * account object whose statements array is handled by StatementListAdapter. The obj() wrapper
 * opens and closes that nested object, and selectName skips any unrecognized top-level fields.
 */
package statements.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.queries.GetStatementDatesQuery

/**
 * Adapter for the root Account object with statements data
 */
object StatementsAccountAdapter : Adapter<GetStatementDatesQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetStatementDatesQuery.Data {
        var account: GetStatementDatesQuery.StatementDatesAccount? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    account =
                        StatementListAdapter.obj().fromJson(
                            reader,
                            customScalarAdapters,
                        )
                else -> break
            }
        }
        // When the account field is absent, !! throws a NullPointerException instead of returning
        // empty data.
        return GetStatementDatesQuery.Data(account!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetStatementDatesQuery.Data,
    ) {
        writer.name("account")
        // toJson writes only the account field, and the caller owns the enclosing object.
        StatementListAdapter.obj().toJson(writer, customScalarAdapters, value.account)
    }

    private val RESPONSE_NAMES = listOf("account")
}
