/*
 * Describes a GraphQL query with no variables that fetches a single code string under
 * chatAuthorization, for the Apollo runtime. The runtime sends document(), decodes the response
 * through ChatAuthorizationAdapter, and uses the rootField() selections. These three describe the
 * response shape separately and must agree.
 */
package app.graphql.query

import app.graphql.adapter.ChatAuthorizationAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.schema2.QueryType
import app.graphql.query3.ChatAuthorizationQuery as ChatAuthorizationSelections

/**
 * Query to fetch the chat authorization code
 */
class ChatAuthorizationQuery : Query<ChatAuthorizationQuery.Data> {

    override fun adapter(): Adapter<Data> = ChatAuthorizationAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This query has no variables
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
        .selections(ChatAuthorizationSelections.chatAuthorizationSelections)
        .build()

    /**
     * All instances compare equal because no variables distinguish them, and hashCode matches this
     * by hashing the class.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == ChatAuthorizationQuery::class

    override fun hashCode(): Int = ChatAuthorizationQuery::class.hashCode()

    override fun document() = QueryDocument.queryText
    /**
     * Returns the operation name written in queryText, not the class name.
     */
    override fun name() = "ChatAuthorization"
    override fun id() = "54933482cfcf2604af677457deb6c1cc302b5a8a3b0fe115a1fae24f9c36b38a"

    companion object QueryDocument {
        val queryText: String get() =
            "query ChatAuthorization { chatAuthorization { code } }"
    }

    /**
     * code is declared non-null, unlike the idiq flag and the address fields in the other queries.
     */
    data class ChatAuthorization(
        val code: String,
    )

    data class Data(
        val chatAuthorization: ChatAuthorization,
    ) : Query.Data
}
