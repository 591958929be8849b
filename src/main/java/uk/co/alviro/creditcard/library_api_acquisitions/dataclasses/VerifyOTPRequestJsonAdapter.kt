/*
 * Converts VerifyOTPRequest to and from a JSON object with "code" and "device" keys, handing each
 * value to an adapter obtained from the given Moshi instance. fromJson accepts the keys in any
 * order, collects them into nullable locals and builds the object only after the whole object is
 * read. toJson always writes both keys, in a fixed order.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VerifyOTPRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyOTPRequest>() {

    /**
     * The index of each name here must match the when branches in fromJson, so reordering these
     * strings would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "device")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val acquisitionDeviceRequestAdapter: JsonAdapter<AcquisitionDeviceRequest> =
        moshi.adapter(AcquisitionDeviceRequest::class.java, emptySet(), "device")


    override fun fromJson(reader: JsonReader): VerifyOTPRequest {
        var code: String? = null
        var device: AcquisitionDeviceRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values, so extra fields do not
            // fail parsing; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here at once, while an absent key only fails after
                // endObject, in the constructor call below.
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("code", "code", reader)
                1 -> device = acquisitionDeviceRequestAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("device", "device", reader)
            }
        }
        reader.endObject()

        return VerifyOTPRequest(
            code = code ?: throw JsonUtils.missingProperty("code", "code", reader),
            device = device ?: throw JsonUtils.missingProperty("device", "device", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value: VerifyOTPRequest?) {
        if (value == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("device")
        acquisitionDeviceRequestAdapter.toJson(writer, value.device)
        writer.endObject()
    }


    override fun toString(): String {
        // The result is always "GeneratedJsonAdapter(VerifyOTPRequest)"; 38 is only the builder's
        // starting capacity.
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("VerifyOTPRequest").append(')')
        return sb.toString()
    }
}
