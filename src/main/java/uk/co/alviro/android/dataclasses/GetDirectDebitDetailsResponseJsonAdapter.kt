/*
 * Reads and writes a GetDirectDebitDetailsResponse as a JSON object with a string "status" and a
 * nested "data" object. The nested object is handled by the DirectDebitData adapter that Moshi
 * provides. Both adapters are fetched at construction. Unknown keys are skipped. Both fields must
 * be present and non-null, otherwise fromJson throws. toJson writes status before data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class GetDirectDebitDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetDirectDebitDetailsResponse>() {

    /**
     * The capacity 51 is 21 characters for "GeneratedJsonAdapter(", 29 for
     * "GetDirectDebitDetailsResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("GetDirectDebitDetailsResponse")
        append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "status")

    /**
     * The data object is read and written entirely by this delegate, which this adapter does not
     * configure.
     */
    private val directDebitDataAdapter = moshi.adapter<DirectDebitData>(DirectDebitData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): GetDirectDebitDetailsResponse {
        reader.beginObject()

        var status_: String? = null
        var data_: DirectDebitData? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    status_ = stringAdapter.fromJson(reader)
                    status_
                        ?: throw JsonUtils.unexpectedNull("status", "status", reader)
                }

                1 -> {
                    // A null returned for data fails at once, because the property is non-null.
                    data_ = directDebitDataAdapter.fromJson(reader)
                    data_
                        ?: throw JsonUtils.unexpectedNull("data_", "data", reader)
                }
            }
        }
        reader.endObject()
        // If either key never appeared, its variable is still null and construction fails with a
        // missing-property error.
        return GetDirectDebitDetailsResponse(
            status = status_
                ?: throw JsonUtils.missingProperty("status", "status", reader),
            data = data_
                ?: throw JsonUtils.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: GetDirectDebitDetailsResponse?) {
        // A null response is rejected. Writing JSON null for it needs the nullSafe() wrapper.
        response ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, response.status)
        writer.name("data")
        directDebitDataAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
