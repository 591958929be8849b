/*
 * Converts PaymentResponseData to and from a JSON object with Moshi. fromJson walks the object key
 * by key, matches each name against the options table, and hands the value to the adapter for that
 * field's type. The sub-adapters are fetched from the Moshi instance once, at construction, and
 * reused on every call. sessionId, pspSessionId and status are required, while the other four
 * fields may be absent or null. toJson writes the same seven keys back in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

internal class PaymentResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentResponseData>() {

    /**
     * selectName returns a key's position in this list, so the order here must match the 0–6
     * branches in fromJson; reordering keys without renumbering would put values into the wrong
     * fields.
     */
    private val options = JsonReader.Options.of("sessionId", "pspSessionId", "pspSessionSecret", "status", "paymentReference", "saveCardStatus", "scheme")
    /**
     * One String adapter serves both sessionId and pspSessionId; the last argument only labels the
     * adapter.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "sessionId")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "pspSessionSecret")
    private val authStatusAdapter = moshi.adapter<AuthStatus>(AuthStatus::class.java, emptySet(), "status")
    private val nullableSaveCardStatusAdapter = moshi.adapter<SaveCardStatus?>(SaveCardStatus::class.java, emptySet(), "saveCardStatus")
    private val nullableSchemeAdapter = moshi.adapter<Scheme?>(Scheme::class.java, emptySet(), "scheme")

    override fun fromJson(reader: JsonReader): PaymentResponseData {
        var sessionId: String? = null
        var pspSessionId: String? = null
        var pspSessionSecret: String? = null
        var status: AuthStatus? = null
        var paymentReference: String? = null
        var saveCardStatus: SaveCardStatus? = null
        var scheme: Scheme? = null

        // Every local starts as null so that, after the loop, a required key that never appeared
        // can be told apart from one that was read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields fail in two ways: an explicit JSON null throws unexpectedNull
                // here, while a key that is missing entirely throws missingProperty when the
                // object is built.
                0 -> sessionId = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("sessionId", "sessionId", reader)
                1 -> pspSessionId = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("pspSessionId", "pspSessionId", reader)
                // Optional fields take whatever the nullable adapter yields, so an absent key and
                // a JSON null both leave the field null without error.
                2 -> pspSessionSecret = nullableStringAdapter.fromJson(reader)
                3 -> status = authStatusAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("status", "status", reader)
                4 -> paymentReference = nullableStringAdapter.fromJson(reader)
                5 -> saveCardStatus = nullableSaveCardStatusAdapter.fromJson(reader)
                6 -> scheme = nullableSchemeAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognised key is consumed together with its value, so extra server
                    // fields are ignored rather than breaking the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For a duplicated key the later value wins, because each match simply overwrites the
        // local.
        return PaymentResponseData(
                sessionId ?: throw JsonUtils.missingProperty("sessionId", "sessionId", reader),
                pspSessionId ?: throw JsonUtils.missingProperty("pspSessionId", "pspSessionId", reader),
                pspSessionSecret,
                status ?: throw JsonUtils.missingProperty("status", "status", reader),
                paymentReference,
                saveCardStatus,
                scheme
        )
    }

    /**
     * Every key is written even when its value is null; the nullable adapters receive the null
     * value directly.
     */
    override fun toJson(writer: JsonWriter, data_: PaymentResponseData?) {
        if (data_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, data_.sessionId)

        writer.name("pspSessionId")
        stringAdapter.toJson(writer, data_.pspSessionId)

        writer.name("pspSessionSecret")
        nullableStringAdapter.toJson(writer, data_.pspSessionSecret)

        writer.name("status")
        authStatusAdapter.toJson(writer, data_.status)

        writer.name("paymentReference")
        nullableStringAdapter.toJson(writer, data_.paymentReference)

        writer.name("saveCardStatus")
        nullableSaveCardStatusAdapter.toJson(writer, data_.saveCardStatus)

        writer.name("scheme")
        nullableSchemeAdapter.toJson(writer, data_.scheme)
        writer.endObject()
    }

    /**
     * A capacity of 41 is the exact length of "GeneratedJsonAdapter(" (21) plus
     * "PaymentResponseData" (19) plus ")" (1).
     */
    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("PaymentResponseData")
            append(')')
        }
    }
}
