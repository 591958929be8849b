/*
 * Converts MobileFeatureConfiguration to and from a JSON object with one required key,
 * featureToggles, which holds an array. Moshi builds a List<FeatureToggle> adapter from the
 * parameterized type to handle the array, and that adapter relies on the FeatureToggle adapter for
 * every item. A null or missing list is rejected, and other keys are skipped.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtils

class MobileFeatureConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<MobileFeatureConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("featureToggles")

    /**
     * The parameterized type keeps the element type at runtime, so each element is decoded as a
     * FeatureToggle rather than a generic map.
     */
    private val listOfFeatureToggleAdapter: JsonAdapter<List<FeatureToggle>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FeatureToggle::class.java), emptySet(),
            "featureToggles")

    override fun fromJson(reader: JsonReader): MobileFeatureConfiguration {
        var featureTogglesValue: List<FeatureToggle>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> featureTogglesValue = listOfFeatureToggleAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("featureToggles", "featureToggles", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MobileFeatureConfiguration(
            featureTogglesValue ?: throw JsonUtils.missingProperty("featureToggles", "featureToggles", reader)
        )
    }

    /**
     * Null input throws instead of writing a JSON null, and wrapping this adapter with nullSafe
     * handles that case.
     */
    override fun toJson(writer: JsonWriter, value: MobileFeatureConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("featureToggles")
        listOfFeatureToggleAdapter.toJson(writer, value.featureToggles)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("MobileFeatureConfiguration").append(')')
    }
}
