/*
 * Handles the account object of GetStatementDatesQuery, whose one required field is an array of
 * statements. Each element passes through StatementAdapter, with obj() opening each element object
 * and list() reading the array; StatementsAccountAdapter reaches this adapter through obj().
 */
package statements.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql.queries.GetStatementDatesQuery

/**
 * Adapter for a list of statements
 */
object StatementListAdapter : Adapter<GetStatementDatesQuery.StatementDatesAccount> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetStatementDatesQuery.StatementDatesAccount {
        var statements: List<GetStatementDatesQuery.Statement>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // There is no nullable() here, so the list adapter rejects a JSON null array,
                // while an empty array gives an empty list.
                0 ->
                    statements =
                        StatementAdapter.obj().list().fromJson(
                            reader,
                            customScalarAdapters,
                        )
                else -> break
            }
        }
        // A missing statements field leaves the local null, and !! then throws.
        return GetStatementDatesQuery.StatementDatesAccount(statements!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetStatementDatesQuery.StatementDatesAccount,
    ) {
        writer.name("statements")
        StatementAdapter.obj().list().toJson(writer, customScalarAdapters, value.statements)
    }

    private val RESPONSE_NAMES = listOf("statements")
}
