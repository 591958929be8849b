/*
 * Maps CardActivated to and from a JSON object with the single key cardsActivated, using the Int
 * adapter from the given Moshi. Reading walks every key, keeps only cardsActivated and skips the
 * rest. The result is built after the loop.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardActivatedJsonAdapter(moshi: Moshi) : JsonAdapter<CardActivated>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cardsActivated")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "cardsActivated")

    override fun fromJson(reader: JsonReader): CardActivated {
        var cardsActivated: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"cardsActivated": 2, "extra": true} yields CardActivated(2), while
                // a null value throws at once.
                0 -> cardsActivated = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardsActivated", "cardsActivated", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If the key never appeared, the local is still null and missingProperty throws here.
        return CardActivated(
                cardsActivated = cardsActivated ?: throw Util.missingProperty("cardsActivated", "cardsActivated", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CardActivated?) {
        // Null is refused, so callers that need to write nullable values wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardsActivated")
        intAdapter.toJson(writer, value_.cardsActivated)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"CardActivated"})"
}
