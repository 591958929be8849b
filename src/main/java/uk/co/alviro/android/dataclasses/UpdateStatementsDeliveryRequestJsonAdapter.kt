/*
 * Reads and writes UpdateStatementsDeliveryRequest as a JSON object with one "deliveryPreference"
 * field. The value itself is converted by whatever adapter Moshi resolves for
 * EStatementsDeliveryPreference; this class only handles the enclosing object and the null and
 * missing checks.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateStatementsDeliveryRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateStatementsDeliveryRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("deliveryPreference")

    /**
     * The adapter is resolved once, when this adapter is built, and reused for every read and
     * write.
     */
    private val eStatementsDeliveryPreferenceAdapter: JsonAdapter<EStatementsDeliveryPreference> =
        moshi.adapter(EStatementsDeliveryPreference::class.java, emptySet(), "deliveryPreference")

    override fun fromJson(reader: JsonReader): UpdateStatementsDeliveryRequest {
        var deliveryPreference: EStatementsDeliveryPreference? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Index 0 matches "deliveryPreference", the only option; a repeated name keeps the
            // last value.
            when (reader.selectName(options)) {
                0 -> {
                    // A null result from the inner adapter is turned into an error naming the
                    // field, rather than being stored.
                    deliveryPreference = eStatementsDeliveryPreferenceAdapter.fromJson(reader)
                    if (deliveryPreference == null) {
                        throw JsonUtils.unexpectedNull("deliveryPreference", "deliveryPreference", reader)
                    }
                }
                -1 -> {
                    // An unknown name stays unread after selectName, so the name and its value are
                    // both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {} reaches this point with nothing read and fails with a missing-property
        // error.
        if (deliveryPreference == null) {
            throw JsonUtils.missingProperty("deliveryPreference", "deliveryPreference", reader)
        }

        return UpdateStatementsDeliveryRequest(deliveryPreference)
    }

    override fun toJson(writer: JsonWriter, request: UpdateStatementsDeliveryRequest?) {
        // A null request throws; use nullSafe() to allow writing JSON null.
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("deliveryPreference")
        eStatementsDeliveryPreferenceAdapter.toJson(writer, request.deliveryPreference)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 53 is 21 + 31 + 1, the exact length of the text.
        return buildString(53) {
            append("GeneratedJsonAdapter(").append("UpdateStatementsDeliveryRequest").append(')')
        }
    }
}
