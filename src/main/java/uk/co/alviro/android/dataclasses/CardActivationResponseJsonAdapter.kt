/*
 * Converts CardActivationResponse to and from a JSON object with "status" and "data" members,
 * handing each value to an adapter taken from the Moshi instance given to the constructor. Reading
 * walks the object's names once and keeps the last value seen for each known name. It builds the
 * response only after the closing brace. Writing emits both members in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "Deprecation", "DuplicatedCode")
class CardActivationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CardActivationResponse>() {
    /**
     * Order matters: selectName returns 0 for "status" and 1 for "data", and the when branches in
     * fromJson match on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "status")

    private val cardActivatedAdapter: JsonAdapter<CardActivated> = moshi.adapter<CardActivated>(CardActivated::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): CardActivationResponse {
        var status: String? = null
        var data: CardActivated? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("status", "status", reader)
                1 -> data = cardActivatedAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A member absent from the input is still null here and raises a missing-property error,
        // so both members are required.
        return CardActivationResponse(
                status = status ?: throw JsonUtils.missingProperty("status", "status", reader),
                data = data ?: throw JsonUtils.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardActivationResponse?) {
        // A null value is rejected outright, so a caller that needs to write null must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        cardActivatedAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"CardActivationResponse"})"
}
