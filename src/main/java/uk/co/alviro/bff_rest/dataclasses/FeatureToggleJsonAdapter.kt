/*
 * Converts FeatureToggle to and from a JSON object whose keys are featureName and isEnabled rather
 * than the Kotlin property names. Both values are required: fromJson rejects an explicit null
 * while reading and a missing key after the object ends, and unknown keys are skipped.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class FeatureToggleJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureToggle>() {
    /**
     * Index 0 maps to name and index 1 to enabled in fromJson, so this order must match the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("featureName",
        "isEnabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "enabled")

    override fun fromJson(reader: JsonReader): FeatureToggle {
        var nameValue: String? = null
        var enabledValue: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For a repeated key the later value overwrites the earlier one.
                0 -> nameValue = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("name",
                    "featureName", reader)
                1 -> enabledValue = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("enabled",
                    "isEnabled", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-key checks run in argument order, so an object lacking both keys reports name
        // first.
        return FeatureToggle(
            nameValue ?: throw JsonUtils.missingProperty("name", "featureName", reader),
            enabledValue ?: throw JsonUtils.missingProperty("enabled", "isEnabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FeatureToggle?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("featureName")
        stringAdapter.toJson(writer, value.name)
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length of the returned text, GeneratedJsonAdapter(FeatureToggle).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("FeatureToggle").append(')')
    }
}
