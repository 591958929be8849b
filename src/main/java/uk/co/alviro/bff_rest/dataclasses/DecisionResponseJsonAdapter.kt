/*
 * Reads and writes DecisionResponse objects as JSON objects with five keys: state, applicationRef,
 * customerRef, apr and creditLimit. It looks up one Moshi adapter per value type once, at
 * construction. fromJson matches each key against options by position, keeps the last value seen
 * for a repeated key, skips unknown keys and requires only state. toJson always writes all five
 * names in a fixed order and hands each value to the same adapters.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

/**
 * JSON adapter for [DecisionResponse].
 */
class DecisionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DecisionResponse>() {
    /**
     * Key order here fixes the indexes that selectName returns in fromJson, so adding or
     * reordering a name means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "state",
        "applicationRef",
        "customerRef",
        "apr",
        "creditLimit",
    )
    private val decisionStateAdapter: JsonAdapter<DecisionState> =
        moshi.adapter(DecisionState::class.java, emptySet(), "state")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "applicationRef")
    /**
     * The boxed Double type gives an adapter that can return and accept null, which apr and
     * creditLimit both need, and the one adapter serves both fields.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "apr")

    override fun fromJson(reader: JsonReader): DecisionResponse {
        var stateValue: DecisionState? = null
        var applicationRefValue: String? = null
        var customerRefValue: String? = null
        var aprValue: Double? = null
        var creditLimitValue: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for state fails at once, while a missing state is caught only
                // after the loop ends.
                0 -> stateValue = decisionStateAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("state", "state", reader)
                // Optional fields accept an explicit null and stay null when the key is absent.
                1 -> applicationRefValue = nullableStringAdapter.fromJson(reader)
                2 -> customerRefValue = nullableStringAdapter.fromJson(reader)
                3 -> aprValue = nullableDoubleAdapter.fromJson(reader)
                4 -> creditLimitValue = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val state = stateValue
            ?: throw JsonUtils.missingProperty("state", "state", reader)

        return DecisionResponse(
            state = state,
            applicationRef = applicationRefValue,
            customerRef = customerRefValue,
            apr = aprValue,
            creditLimit = creditLimitValue,
        )
    }

    override fun toJson(writer: JsonWriter, value: DecisionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        decisionStateAdapter.toJson(writer, value.state)
        writer.name("applicationRef")
        nullableStringAdapter.toJson(writer, value.applicationRef)
        writer.name("customerRef")
        nullableStringAdapter.toJson(writer, value.customerRef)
        writer.name("apr")
        nullableDoubleAdapter.toJson(writer, value.apr)
        writer.name("creditLimit")
        nullableDoubleAdapter.toJson(writer, value.creditLimit)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "DecisionResponse" + ")"
}
