/*
 * Turns the fields of the chatAuthorization object into ChatAuthorizationQuery.ChatAuthorization
 * and back, using StringAdapter for its one field, "code". It expects the reader to be positioned
 * inside the object already. ChatAuthorizationAdapter arranges this by wrapping it in obj().
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import java.io.IOException
import app.graphql.query.ChatAuthorizationQuery

object CodeAdapter : Adapter<ChatAuthorizationQuery.ChatAuthorization> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatAuthorizationQuery.ChatAuthorization {
        // Stays null unless a "code" field is read, in which case code!! below throws
        // NullPointerException.
        var code: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ChatAuthorizationQuery.ChatAuthorization(
            code = code!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatAuthorizationQuery.ChatAuthorization) {
        // There is no object begin or end here, because the obj() wrapper in
        // ChatAuthorizationAdapter writes the braces around this field.
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }

    private val RESPONSE_NAMES: List<String> = listOf("code")
}
