/*
 * Converts RefreshAcquisitionTokenRequest to and from a JSON object with three required string
 * keys. fromJson matches keys against a fixed options table and skips unknown ones. It builds the
 * request only after the object closes with every key seen. toJson writes the same keys in a fixed
 * order through one shared string adapter.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/** ADAPTER FOR [RefreshAcquisitionTokenRequest]. */
internal class RefreshAcquisitionTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshAcquisitionTokenRequest>() {
    /**
     * Positions in this list are the branch numbers in fromJson, so reordering the list means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "deviceInfo", "refreshToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")

    override fun fromJson(reader: JsonReader): RefreshAcquisitionTokenRequest {
        reader.beginObject()
        var deviceId: String? = null
        var deviceInfo: String? = null
        var refreshToken: String? = null
        while (reader.hasNext()) {
            // Keys may come in any order. A repeated key overwrites the earlier value, and an
            // explicit JSON null fails at once.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "deviceId", "deviceId", reader
                )
                1 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "deviceInfo", "deviceInfo", reader
                )
                2 -> refreshToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "refreshToken", "refreshToken", reader
                )
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null, which is reported here as a
        // missing property instead of reaching the constructor.
        return RefreshAcquisitionTokenRequest(
            deviceId = deviceId ?: throw missingProperty("deviceId", "deviceId", reader),
            deviceInfo = deviceInfo ?: throw missingProperty("deviceInfo", "deviceInfo", reader),
            refreshToken = refreshToken ?: throw missingProperty("refreshToken", "refreshToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, request: RefreshAcquisitionTokenRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, request.deviceId)

        writer.name("deviceInfo")
        stringAdapter.toJson(writer, request.deviceInfo)

        writer.name("refreshToken")
        stringAdapter.toJson(writer, request.refreshToken)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 52 is the exact length of the result: 21 characters of prefix, 30 for the class
        // name and 1 for the closing parenthesis.
        return buildString(52) {
            append("GeneratedJsonAdapter(").append("RefreshAcquisitionTokenRequest").append(')')
        }
    }
}
