/*
 * Reads and writes CVVDataWrapper as a JSON object with the keys status and data, passing each
 * value to an adapter taken from the supplied Moshi. fromJson walks the object's keys in any order
 * and keeps each known value in a nullable local. It skips unknown keys and builds the wrapper
 * only after endObject. toJson always writes status first, then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CVVDataWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<CVVDataWrapper>() {

    /**
     * The position in this list is the index that selectName returns: 0 for status, 1 for data,
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "status")
    private val cVVDataAdapter: JsonAdapter<CVVData> = moshi.adapter<CVVData>(CVVData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): CVVDataWrapper {
        var status: String? = null
        var data_: CVVData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key fails at once, unlike an absent key, which
                // fails after the loop.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> data_ = cVVDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CVVDataWrapper(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                data = data_ ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CVVDataWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        cVVDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"CVVDataWrapper"})"
}
