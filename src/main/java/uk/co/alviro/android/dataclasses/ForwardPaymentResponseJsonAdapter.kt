/*
 * Reads and writes a ForwardPaymentResponse as a JSON object with a string "status" and a boolean
 * "data". One Moshi adapter is resolved per field type at construction. fromJson loops over the
 * object's keys, matching them by index against the options table and ignoring any others. Both
 * fields are required and non-null, so a null value or an absent key throws. toJson writes the
 * fields back in the fixed order status, then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class ForwardPaymentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ForwardPaymentResponse>() {

    /**
     * The capacity 44 is 21 characters for "GeneratedJsonAdapter(", 22 for
     * "ForwardPaymentResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("ForwardPaymentResponse")
        append(')')
    }

    /**
     * The option order sets the indices used below: "status" is 0 and "data" is 1.
     */
    private val options = JsonReader.Options.of("status", "data")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "status")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): ForwardPaymentResponse {
        reader.beginObject()

        var status_: String? = null
        var data_: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    status_ = stringAdapter.fromJson(reader)
                    // An explicit JSON null for status fails here, at the key where it occurs.
                    status_
                        ?: throw JsonUtils.unexpectedNull("status", "status", reader)
                }

                1 -> {
                    data_ = booleanAdapter.fromJson(reader)
                    // A null boolean also fails right away, because the data property is a
                    // non-null Boolean.
                    data_
                        ?: throw JsonUtils.unexpectedNull("data_", "data", reader)
                }
            }
        }
        reader.endObject()
        // Keys may arrive in any order, and a duplicate key keeps its last value, but both keys
        // must have appeared by the end of the object.
        return ForwardPaymentResponse(
            status = status_
                ?: throw JsonUtils.missingProperty("status", "status", reader),
            data = data_
                ?: throw JsonUtils.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: ForwardPaymentResponse?) {
        // A null response is rejected rather than written as JSON null.
        response ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, response.status)
        writer.name("data")
        booleanAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
