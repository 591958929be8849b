/*
 * Describes a GraphQL query with no variables that lists the account's inbox messages, each with
 * optional text and an optional attachment, for the Apollo runtime. The runtime sends document(),
 * decodes responses through AccountMessagesAdapter into the nested Data, Account, Message and
 * Attachment classes, and uses the rootField() selections from AccountMessagesQuery. The query
 * text, the selections and the adapter are kept separately, so a field added to one must be added
 * to the others.
 */
package app.graphql.query

import app.graphql.adapter.AccountMessagesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.schema2.QueryType
import app.graphql.query3.AccountMessagesQuery as AccountMessagesSelections
import uk.co.alviro.creditcard.graphql.core.type.MarkState

/**
 * Query to fetch the account's messages
 */
class AccountInboxListQuery : Query<AccountInboxListQuery.Data> {

    override fun adapter(): Adapter<Data> = AccountMessagesAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This query has no variables
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
        .selections(AccountMessagesSelections.accountSelections)
        .build()

    override fun equals(other: Any?): Boolean = other != null && other::class == AccountInboxListQuery::class

    /**
     * Hashes the class alone, matching equals, so all instances share one hash code.
     */
    override fun hashCode(): Int = AccountInboxListQuery::class.hashCode()

    override fun document() = QueryDocument.queryText
    override fun name() = "AccountInboxListQuery"
    override fun id() = "991bd828c5f9ebeea3852f1ce410644fae208595f0d6491ace80f15bafbac496"

    companion object QueryDocument {
        val queryText: String get() =
            "query AccountInboxListQuery { account { messages { id type date title markStatus message attachment { id filesize __typename } } } }"
    }

    /**
     * Both the list and each of its entries may be null, so callers must skip nulls before use.
     */
    data class Account(
        val messages: List<Message?>?,
    )

    /**
     * typeName receives the __typename field requested in the query text.
     */
    data class Attachment(
        val id: String,
        val filesize: Double,
        val typeName: String,
    )

    data class Data(
        val account: Account,
    ) : Query.Data

    /**
     * date is typed Any, so callers must check or cast it before use.
     */
    data class Message(
        val id: String,
        val type: String,
        val date: Any,
        val title: String,
        val markStatus: MarkState,
        val message: String?,
        val attachment: Attachment?,
    )
}
