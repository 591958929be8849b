/*
 * Converts InterstitialResponseData to and from a JSON object holding an optional "interstitial"
 * object. No key is required: an absent key yields interstitial = null, and unknown keys are
 * skipped.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InterstitialResponseDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InterstitialResponseData>()
{
    private val options: JsonReader.Options = JsonReader.Options.of(
        "interstitial",
    )

    /**
     * Typed as nullable so that a null result can be stored; it is requested from moshi for
     * InterstitialData with no qualifier annotations.
     */
    private val nullableInterstitialDataAdapter:
            JsonAdapter<InterstitialData?> =
        moshi.adapter<InterstitialData?>(
            InterstitialData::class.java,
            emptySet(),
            "interstitial",
        )

    override fun fromJson(reader: JsonReader): InterstitialResponseData
    {
        var interstitial: InterstitialData? = null
        reader.beginObject()
        while (reader.hasNext())
        {
            when (reader.selectName(options))
            {
                // Unlike the other adapters, this has no unexpectedNull check: whatever the nested
                // adapter returns, null included, is stored, and a repeated key overwrites the
                // earlier value.
                0 -> interstitial =
                    nullableInterstitialDataAdapter.fromJson(reader)

                -1 ->
                {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InterstitialResponseData(interstitial = interstitial)
    }

    override fun toJson(
        writer: JsonWriter,
        data: InterstitialResponseData?,
    )
    {
        if (data == null)
        {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("interstitial")
        // The key is always written; a null interstitial is passed straight to the nested adapter.
        nullableInterstitialDataAdapter.toJson(writer, data.interstitial)
        writer.endObject()
    }

    /**
     * 46 is the 21 prefix characters, the 24-character class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("InterstitialResponseData")
            .append(')')
    }
}
