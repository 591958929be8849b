/*
 * Reads and writes the account object of the inbox query. Its single field, "messages", is an
 * optional list of optional message objects. The adapter chain built on MessageAdapter handles
 * each layer: the outer nullable() accepts a null list, list() walks the JSON array, the inner
 * nullable() accepts null entries, and obj() wraps each entry for MessageAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.io.IOException
import app.graphql.query.AccountInboxListQuery

object MessagesAdapter : Adapter<AccountInboxListQuery.Account> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountInboxListQuery.Account {
        var messages: List<AccountInboxListQuery.Message?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Example: "messages" holding an array of a message object and a null gives a
                // two-element list containing a Message and a null. "messages": null gives null,
                // and an absent key also leaves messages null.
                0 -> messages = MessageAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AccountInboxListQuery.Account(
            messages = messages,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountInboxListQuery.Account) {
        writer.name("messages")
        // Uses the same chain as fromJson, so a null list and null entries are written back as
        // JSON nulls.
        MessageAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.messages)
    }

    private val RESPONSE_NAMES: List<String> = listOf("messages")
}
