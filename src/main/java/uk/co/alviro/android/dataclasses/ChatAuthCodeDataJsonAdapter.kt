/*
 * Converts ChatAuthCodeData to and from a JSON object with one required "code" string. fromJson
 * reads "code" through the String adapter, skips any other name and fails with JsonDataException
 * if code is null or absent; toJson writes the same key back.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class ChatAuthCodeDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ChatAuthCodeData>() {

    private val options = JsonReader.Options.of("code")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): ChatAuthCodeData {
        var code: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "code" and -1 for any other name.
            when (reader.selectName(options)){
                0 -> code = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("code", "code", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Code is still null here only when the key never appeared, because an explicit null
        // already threw inside the loop, so this reports a missing property.
        return ChatAuthCodeData(code ?: throw JsonUtils.missingProperty("code", "code", reader))
    }

    override fun toJson(writer: JsonWriter, data: ChatAuthCodeData?) {
        // Null is refused; wrapping this adapter with nullSafe() writes JSON null without calling
        // this method.
        if (data == null) {throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, data.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChatAuthCodeData)"

}
