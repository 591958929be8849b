/*
 * Reads and writes DismissNotificationResponseData as a JSON object whose single key, "dismissed",
 * holds a boolean. fromJson walks the object, matches each key against the options table, reads
 * the value with the boolean adapter from moshi, and builds the result only after endObject;
 * toJson writes that one key back.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class DismissNotificationResponseDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DismissNotificationResponseData>()
{
    /**
     * selectName returns an index into this list (0 for "dismissed") or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dismissed")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "dismissed",
    )

    override fun fromJson(reader: JsonReader): DismissNotificationResponseData
    {
        // Stays null until the key is seen; if "dismissed" appears more than once, the last value
        // wins.
        var dismissed: Boolean? = null
        reader.beginObject()
        while (reader.hasNext())
        {
            when (reader.selectName(options))
            {
                0 ->
                {
                    dismissed =
                        booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                            "dismissed",
                            "dismissed",
                            reader,
                        )
                }

                -1 ->
                {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves dismissed null and fails here with missingProperty, whereas an
        // explicit JSON null already failed above with unexpectedNull.
        return DismissNotificationResponseData(
            dismissed =
                dismissed ?: throw JsonUtils.missingProperty(
                    "dismissed",
                    "dismissed",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DismissNotificationResponseData?,
    )
    {
        if (value_ == null)
        {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("dismissed")
        booleanAdapter.toJson(writer, value_.dismissed)
        writer.endObject()
    }

    /**
     * The capacity 53 is the exact length of the result: 21 characters for the prefix, 31 for the
     * class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("DismissNotificationResponseData").append(')')
    }
}
