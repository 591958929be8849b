/*
 * Describes a GraphQL query with no variables that reads one nullable flag, idiq, under account,
 * for the Apollo runtime. The runtime sends the document() text, decodes the response through the
 * adapter from AccountIdiqAdapter, and uses the rootField() selections. The query text, those
 * selections and the adapter each describe the same response shape separately, so a change to one
 * must be made in all three.
 */
package app.graphql.query

import app.graphql.adapter.AccountIdiqAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.schema2.QueryType
import app.graphql.query3.AccountIdiqQuery as AccountSelections

/**
 * Query to fetch the account's IDIQ status
 */
class AccountIdIqQuery : Query<AccountIdIqQuery.Data> {

    override fun adapter(): Adapter<Data> = AccountIdiqAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This query has no variables
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
        .selections(AccountSelections.accountSelections)
        .build()

    /**
     * Every instance is equal because the query carries no variables. The classes must match
     * exactly, so a subclass instance is never equal, and hashCode uses the class alone to stay
     * consistent with this.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == AccountIdIqQuery::class

    override fun hashCode(): Int = AccountIdIqQuery::class.hashCode()

    override fun document() = QueryDocument.queryText
    override fun name() = "AccountIdIqQuery"
    override fun id() = "2c5459653b6d30d71d733bd9c5f20d97df377f971f0b0a4dc29fbc4b0834ab58"

    companion object QueryDocument {
        val queryText: String get() =
            "query AccountIdIqQuery { account { idiq } }"
    }

    data class Account(
        val idiq: Boolean?,
    )

    data class Data(
        val account: Account,
    ) : Query.Data
}
