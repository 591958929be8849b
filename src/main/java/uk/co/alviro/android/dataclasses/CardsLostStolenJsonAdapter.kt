package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

/**
 * Moshi adapter that reads and writes [CardsLostStolen] as a JSON object.
 */
class CardsLostStolenJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CardsLostStolen>() {

    /**
     * Order matters: selectName returns the position in this list, so the when branches below rely
     * on "id" being 0 through "isPrimary" being 6.
     */
    private val options = JsonReader.Options.of(
            "id",
            "lastFourCardNumbers",
            "embossedName1",
            "embossedName2",
            "isNew",
            "canBeReported",
            "isPrimary")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "cardId")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "lastFourCardNumbers")
    /**
     * javaObjectType gives java.lang.Boolean, so a JSON null reads as null rather than failing as
     * a primitive.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isNew")

    override fun fromJson(reader: JsonReader): CardsLostStolen {
        var cardId: String? = null
        var lastFourCardNumbers: String? = null
        var embossedName1: String? = null
        var embossedName2: String? = null
        var isNew: Boolean? = null
        var canBeReported: Boolean? = null
        var isPrimary: Boolean? = null

        // Go through all the properties in the JSON object
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    // If we see the "id" property, let the String adapter
                    // extract its value and store it into the temporary
                    // "cardId" variable.
                    // If the value isn't null, continue looping through the
                    // rest of the properties. Otherwise, a JsonDataException
                    // is thrown.
                    cardId = stringAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("cardId", "id", reader)
                -1 -> {
                    // Skip any properties that we don't know about
                    reader.skipName()
                    reader.skipValue()
                }
                // Optional fields keep an explicit JSON null as null, and a repeated name
                // overwrites the earlier value, so the last occurrence wins.
                1 -> lastFourCardNumbers = nullableStringAdapter.fromJson(reader)
                2 -> embossedName1 = nullableStringAdapter.fromJson(reader)
                3 -> embossedName2 = nullableStringAdapter.fromJson(reader)
                4 -> isNew = nullableBooleanAdapter.fromJson(reader)
                5 -> canBeReported = nullableBooleanAdapter.fromJson(reader)
                6 -> isPrimary = nullableBooleanAdapter.fromJson(reader)
            }
        }

        // Check the non-nullable property to make sure that it isn't null.
        // If it is, then throw a JsonDataException.
        reader.endObject()
        // An "id" given as null already failed inside the loop. A null cardId here means "id"
        // never appeared. Unset optional fields stay null.
        return CardsLostStolen(
                cardId = cardId ?: throw JsonUtils.missingProperty("cardId", "id", reader),
                lastFourCardNumbers = lastFourCardNumbers,
                embossedName1 = embossedName1,
                embossedName2 = embossedName2,
                isNew = isNew,
                canBeReported = canBeReported,
                isPrimary = isPrimary)
    }

    override fun toJson(writer: JsonWriter, value_: CardsLostStolen?) {
        // Check only that the object itself isn't null
        // This assumes JsonAdapter#nullSafe() was used when initializing it
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Write the object itself to the JsonWriter
        writer.beginObject()
        // Every name is written. Whether null optional values appear in the output depends on the
        // writer's serializeNulls setting.
        writer.name("id")
        stringAdapter.toJson(writer, value_.cardId)
        writer.name("lastFourCardNumbers")
        nullableStringAdapter.toJson(writer, value_.lastFourCardNumbers)
        writer.name("embossedName1")
        nullableStringAdapter.toJson(writer, value_.embossedName1)
        writer.name("embossedName2")
        nullableStringAdapter.toJson(writer, value_.embossedName2)
        writer.name("isNew")
        nullableBooleanAdapter.toJson(writer, value_.isNew)
        writer.name("canBeReported")
        nullableBooleanAdapter.toJson(writer, value_.canBeReported)
        writer.name("isPrimary")
        nullableBooleanAdapter.toJson(writer, value_.isPrimary)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CardsLostStolen" + ')'
    }

}
