/*
 * Reads and writes RequestOTPResponse as a JSON object whose status string and data object are
 * both required. fromJson walks the keys, passing data to the SendOTPData adapter from the same
 * Moshi instance, and checks for missing keys only after the object closes. toJson writes status
 * and then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [RequestOTPResponse].
 */
class RequestOTPResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RequestOTPResponse>() {
    /**
     * Index 0 maps to status and index 1 to data in the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")
    private val sendOTPDataAdapter: JsonAdapter<SendOTPData> =
        moshi.adapter(SendOTPData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): RequestOTPResponse {
        reader.beginObject()
        var status: String? = null
        var data: SendOTPData? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, while an absent key
                    // shows up later as missingProperty.
                    status = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    data = sendOTPDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                }
            }
        }

        reader.endObject()

        // The required values are checked after endObject in this order, so when both are missing
        // the error names status.
        return RequestOTPResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequestOTPResponse?) {
        // Passing null throws instead of writing a JSON null; wrapping the adapter with nullSafe()
        // allows null values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)

        writer.name("data")
        sendOTPDataAdapter.toJson(writer, value_.data)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("RequestOTPResponse")
            append(')')
        }
    }
}
