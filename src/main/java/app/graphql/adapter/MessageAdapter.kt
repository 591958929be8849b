/*
 * Maps one inbox message object to AccountInboxListQuery.Message and back. Its seven fields are
 * read in any order and written in the order of RESPONSE_NAMES. Five fields (id, type, date,
 * title, markStatus) are required and checked with !! after the loop, while message and attachment
 * may be null. Values go to per-type adapters: StringAdapter, AnyAdapter for the untyped date,
 * MarkStateAdapter for MarkState, and FileAdapter for the nested attachment object.
 * MessagesAdapter calls this adapter once per list element.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.enums.MarkStateAdapter
import java.io.IOException
import app.graphql.query.AccountInboxListQuery
import uk.co.alviro.creditcard.graphql.core.type.MarkState

object MessageAdapter : Adapter<AccountInboxListQuery.Message> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountInboxListQuery.Message {
        var id: String? = null
        var type: String? = null
        // Typed Any because AnyAdapter returns whatever JSON value it finds, whether string,
        // number, boolean, map or list.
        var date: Any? = null
        var title: String? = null
        var markStatus: MarkState? = null
        var message: String? = null
        var attachment: AccountInboxListQuery.Attachment? = null
        while (true) {
            // The index follows RESPONSE_NAMES. For example, "markStatus" is at position 4, so
            // that name lands in the MarkStateAdapter branch.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> date = AnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> markStatus = MarkStateAdapter.fromJson(reader, customScalarAdapters)
                5 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj() opens and closes the attachment object around FileAdapter. The nullable()
                // in front returns null for a JSON null without calling FileAdapter at all.
                6 -> attachment = FileAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A required field that never appeared makes its !! throw NullPointerException, whereas a
        // missing message or attachment simply stays null.
        return AccountInboxListQuery.Message(
            id = id!!,
            type = type!!,
            date = date!!,
            title = title!!,
            markStatus = markStatus!!,
            message = message,
            attachment = attachment
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountInboxListQuery.Message) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)

        writer.name("date")
        // AnyAdapter writes whatever value date holds, so nothing here checks its type.
        AnyAdapter.toJson(writer, customScalarAdapters, value.date)

        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("markStatus")
        MarkStateAdapter.toJson(writer, customScalarAdapters, value.markStatus)

        writer.name("message")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)

        writer.name("attachment")
        FileAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.attachment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("id", "type", "date", "title", "markStatus", "message", "attachment")
}
