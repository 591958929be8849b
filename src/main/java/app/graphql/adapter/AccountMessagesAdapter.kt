/*
 * Reads and writes AccountInboxListQuery.Data, whose only field, "account", is delegated to
 * MessagesAdapter inside an obj() wrapper. The message list under it is decoded by
 * MessagesAdapter, and each element by MessageAdapter. The reader must already be inside the
 * enclosing object, since fromJson begins with selectName rather than opening one.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.obj
import java.io.IOException
import app.graphql.query.AccountInboxListQuery

object AccountMessagesAdapter : Adapter<AccountInboxListQuery.Data> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountInboxListQuery.Data {
        var account: AccountInboxListQuery.Account? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> account = MessagesAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // account!! turns a missing "account" field into a NullPointerException instead of a Data
        // with a null account.
        return AccountInboxListQuery.Data(
            account = account!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountInboxListQuery.Data) {
        // The name is written first, then obj() opens and closes the nested object around
        // MessagesAdapter's fields.
        writer.name("account")
        MessagesAdapter.obj().toJson(writer, customScalarAdapters, value.account)
    }

    private val RESPONSE_NAMES: List<String> = listOf("account")
}
