/*
 * Reads and writes the top-level data of GetStatementOverviewQuery, which is one required account
 * object whose statements are handled by StatementSummaryListAdapter. The obj() wrapper opens and
 * closes that nested object, so the inner adapter only deals with its fields.
 */
package statements.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.queries.GetStatementOverviewQuery

/**
 * Adapter for the root Account object with statements data
 */
object StatementSummaryAccountAdapter : Adapter<GetStatementOverviewQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetStatementOverviewQuery.Data {
        var account: GetStatementOverviewQuery.Account? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    account =
                        StatementSummaryListAdapter.obj().fromJson(
                            reader,
                            customScalarAdapters,
                        )
                else -> break
            }
        }
        // If no account field arrives, !! throws a NullPointerException rather than returning Data
        // without an account.
        return GetStatementOverviewQuery.Data(account!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetStatementOverviewQuery.Data,
    ) {
        writer.name("account")
        // The account is written only as an object with no null path, which matches the !! in
        // fromJson.
        StatementSummaryListAdapter.obj().toJson(writer, customScalarAdapters, value.account)
    }

    private val RESPONSE_NAMES = listOf("account")
}
