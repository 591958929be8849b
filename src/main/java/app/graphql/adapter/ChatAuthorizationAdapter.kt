/*
 * Decodes and encodes the data object of ChatAuthorizationQuery, whose single field,
 * "chatAuthorization", is an object read by CodeAdapter through obj(). Data flows from the reader
 * through this loop, into CodeAdapter for the nested object, then back here to build
 * ChatAuthorizationQuery.Data. toJson walks the same path in the other direction.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.obj
import java.io.IOException
import app.graphql.query.ChatAuthorizationQuery

object ChatAuthorizationAdapter : Adapter<ChatAuthorizationQuery.Data> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatAuthorizationQuery.Data {
        var chatAuthorization: ChatAuthorizationQuery.ChatAuthorization? = null
        while (true) {
            // selectName returns the position of the field name in RESPONSE_NAMES, so 0 stands for
            // "chatAuthorization" and any other value stops reading.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> chatAuthorization = CodeAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ChatAuthorizationQuery.Data(
            chatAuthorization = chatAuthorization!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatAuthorizationQuery.Data) {
        // This literal must match RESPONSE_NAMES so that fromJson can read back what toJson
        // writes.
        writer.name("chatAuthorization")
        CodeAdapter.obj().toJson(writer, customScalarAdapters, value.chatAuthorization)
    }

    private val RESPONSE_NAMES: List<String> = listOf("chatAuthorization")
}
