/*
 * Reads and writes the credit summary JSON object with Moshi, mapping the four keys creditScore,
 * lastCreditScore, reportDate and scoreReasonCodes to AlveRioCreditSummaryResponse. The
 * constructor gets one delegate adapter per field type from the given Moshi instance, and both
 * fromJson and toJson route each value through these delegates. Reading matches names against a
 * prebuilt options table and keeps the latest value for each key. The object is built only after
 * the whole JSON object has been consumed, so a missing or null required field fails with a
 * message that names the field.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import com.squareup.moshi.internal.Util as JsonUtils

class AlveRioCreditSummaryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlveRioCreditSummaryResponse>() {
    /**
     * Order matters: selectName returns a position in this list, so index 0 is creditScore and
     * index 3 is scoreReasonCodes, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("creditScore",
        "lastCreditScore", "reportDate", "scoreReasonCodes")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "creditScore")

    /**
     * Uses the boxed Int type, so a JSON null reads as null; this is the only field allowed to be
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "lastCreditScore")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "reportDate")

    /**
     * Decoding of each list element is left to whatever adapter the Moshi instance supplies for
     * AlveRioScoreReasonCodes.
     */
    private val listOfAlveRioScoreReasonCodesAdapter:
            JsonAdapter<List<AlveRioScoreReasonCodes>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            AlveRioScoreReasonCodes::class.java), emptySet(), "scoreReasonCodes")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("AlveRioCreditSummaryResponse")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): AlveRioCreditSummaryResponse {
        reader.beginObject()
        // These locals start null, so a null after the loop means the key never appeared; a
        // repeated key simply overwrites the earlier value.
        var creditScore: Int? = null
        var lastCreditScore: Int? = null
        var reportDate: String? = null
        var scoreReasonCodes: List<AlveRioScoreReasonCodes>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    creditScore = intAdapter.fromJson(reader)
                    if (creditScore == null) {
                        throw JsonUtils.unexpectedNull("creditScore", "creditScore", reader)
                    }
                }
                1 -> lastCreditScore = nullableIntAdapter.fromJson(reader)
                2 -> {
                    reportDate = stringAdapter.fromJson(reader)
                    if (reportDate == null) {
                        throw JsonUtils.unexpectedNull("reportDate", "reportDate", reader)
                    }
                }
                3 -> {
                    scoreReasonCodes = listOfAlveRioScoreReasonCodesAdapter.fromJson(reader)
                    if (scoreReasonCodes == null) {
                        throw JsonUtils.unexpectedNull("scoreReasonCodes", "scoreReasonCodes",
                            reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"creditScore":700,"reportDate":"r","scoreReasonCodes":[]} yields
        // lastCreditScore null, while dropping reportDate throws missingProperty here, after
        // endObject.
        return AlveRioCreditSummaryResponse(
            creditScore = creditScore ?: throw JsonUtils.missingProperty("creditScore",
                "creditScore", reader),
            lastCreditScore = lastCreditScore,
            reportDate = reportDate ?: throw JsonUtils.missingProperty("reportDate", "reportDate",
                reader),
            scoreReasonCodes = scoreReasonCodes ?: throw JsonUtils.missingProperty(
                "scoreReasonCodes", "scoreReasonCodes", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AlveRioCreditSummaryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("creditScore")
        intAdapter.toJson(writer, value_.creditScore)
        // When lastCreditScore is null, whether this pair appears in the output depends on the
        // writer's serializeNulls setting.
        writer.name("lastCreditScore")
        nullableIntAdapter.toJson(writer, value_.lastCreditScore)
        writer.name("reportDate")
        stringAdapter.toJson(writer, value_.reportDate)
        writer.name("scoreReasonCodes")
        listOfAlveRioScoreReasonCodesAdapter.toJson(writer, value_.scoreReasonCodes)
        writer.endObject()
    }
}
