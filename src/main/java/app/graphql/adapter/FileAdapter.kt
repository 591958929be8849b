/*
 * Reads and writes one attachment object of the inbox query as AccountInboxListQuery.Attachment.
 * It has three required fields: "id" and "__typename" as strings, and "filesize" as a double.
 * MessageAdapter reaches it through obj().nullable(), so a null attachment is handled there and
 * this adapter only ever sees a real object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import java.io.IOException
import app.graphql.query.AccountInboxListQuery

object FileAdapter : Adapter<AccountInboxListQuery.Attachment> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountInboxListQuery.Attachment {
        var id: String? = null
        var filesize: Double? = null
        var typeName: String? = null
        // Fields may arrive in any order, because each selectName result picks its slot by
        // position in RESPONSE_NAMES. For example, "filesize" gives 1 and fills filesize, while
        // "__typename" gives 2 and fills typeName.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // DoubleAdapter reads any JSON number, so an integer such as 2048 becomes 2048.0.
                1 -> filesize = DoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required, so if any name never appeared, the matching !! throws
        // NullPointerException.
        return AccountInboxListQuery.Attachment(
            id = id!!,
            filesize = filesize!!,
            typeName = typeName!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountInboxListQuery.Attachment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("filesize")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.filesize)

        // The Kotlin property typeName maps to the GraphQL meta-field "__typename", so the JSON
        // name differs from the property name.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typeName)
    }

    private val RESPONSE_NAMES: List<String> = listOf("id", "filesize", "__typename")
}
