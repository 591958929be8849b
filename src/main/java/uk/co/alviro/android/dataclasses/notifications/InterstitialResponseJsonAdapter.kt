/*
 * Reads and writes an InterstitialResponse as a JSON object with the keys "status" and "data",
 * using Moshi. The constructor gets a String adapter and an InterstitialResponseData adapter from
 * the given Moshi once. After that, fromJson and toJson hand each field to those adapters.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InterstitialResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InterstitialResponse>() {

    /**
     * The index order here matches the when branches in fromJson: 0 is "status" and 1 is "data".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "status")

    private val interstitialResponseDataAdapter: JsonAdapter<InterstitialResponseData> = moshi
        .adapter(InterstitialResponseData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): InterstitialResponse {
        var status: String? = null
        var data: InterstitialResponseData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any other key, and that key's name and value are skipped.
            // If a key repeats, its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> data = interstitialResponseDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported here, after the whole object has been read. An
        // explicit JSON null fails at once inside the loop instead.
        return InterstitialResponse(
            status ?: throw Util.missingProperty("status", "status", reader),
            data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InterstitialResponse?) {
        // Null is refused here, so callers that need nullable output must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        interstitialResponseDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InterstitialResponse)".let {
        "$it"
    }
}
