/*
 * Converts ChatAuthCodeRequest to and from a JSON object holding two required strings, "clientID"
 * and "clientSecret", both handled by one String adapter. fromJson fills a local for each name by
 * its index in options, skips unknown names, and after endObject builds the request, throwing
 * JsonDataException if either value was null or never seen. toJson writes both keys in that order
 * and refuses a null request.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class ChatAuthCodeRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ChatAuthCodeRequest>() {

    private val options = JsonReader.Options.of("clientID", "clientSecret")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "clientID")

    override fun fromJson(reader: JsonReader): ChatAuthCodeRequest {
        var clientID: String? = null
        var clientSecret: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Key order does not matter: {"clientSecret":"s","x":1,"clientID":"c"} selects 1, then
            // -1, then 0, and still builds the request.
            when (reader.selectName(options)) {
                0 -> clientID = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("clientID", "clientID", reader)
                1 -> clientSecret = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("clientSecret", "clientSecret", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A repeated key keeps its last value, since each branch overwrites the local.
        return ChatAuthCodeRequest(
                clientID = clientID ?: throw JsonUtils.missingProperty("clientID", "clientID", reader),
                clientSecret = clientSecret ?: throw JsonUtils.missingProperty("clientSecret", "clientSecret", reader))
    }

    override fun toJson(writer: JsonWriter, request: ChatAuthCodeRequest?) {
        if (request == null) {throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}
        writer.beginObject()
        writer.name("clientID")
        stringAdapter.toJson(writer, request.clientID)
        writer.name("clientSecret")
        stringAdapter.toJson(writer, request.clientSecret)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChatAuthCodeRequest)"

}
