package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtils

class CardsLostStolenResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CardsLostStolenResponse>() {

    // (1) initialise the names of the properties in the JSON object
    private val options = JsonReader.Options.of("status", "data")

    // (2) instantiate adapters for putting a JSON string/List into a String/List
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "status")
    /**
     * Parameterized List<CardsLostStolen> type, so each element goes through the adapter Moshi
     * holds for CardsLostStolen.
     */
    private val listOfCardsLostStolenAdapter = moshi.adapter<List<CardsLostStolen>>(
            Types.newParameterizedType(List::class.java, CardsLostStolen::class.java),
            emptySet(),
            "data")

    override fun fromJson(reader: JsonReader): CardsLostStolenResponse {
        // (3a) initialise the response class's fields to null
        var status: String? = null
        var listOfCardsLostStolen: List<CardsLostStolen>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // (3b) select the right name (i.e. the index of the property in options)
            val index: Int  = reader.selectName(options)
            // Indices follow options: 0 is "status" and 1 is "data". Reordering options needs the
            // branches reordered too.
            when (index) {
                -1 ->  {
                    // (3b.(a)) unrecognised name => skip the name and its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // (3a.(a)) "status"
                    status = stringAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    // "data_" labels the Kotlin property in error messages, while "data" is the
                    // JSON key. An empty array is accepted. Only null or absence is rejected.
                    listOfCardsLostStolen = (listOfCardsLostStolenAdapter.fromJson(reader)
                            ?: throw JsonUtils.unexpectedNull("data_", "data", reader)) // (3a.(b)) "data"
                }
            }
        }

        reader.endObject()

        // Status is checked first, so when both keys are absent the error names "status".
        if (status == null) {
            throw JsonUtils.missingProperty("status", "status", reader)
        } else if (listOfCardsLostStolen == null) {
            throw JsonUtils.missingProperty("data_", "data", reader)
        } else {
            // (4) instantiate CardsLostStolenResponse to be returned
            return CardsLostStolenResponse(status, listOfCardsLostStolen)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CardsLostStolenResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        listOfCardsLostStolenAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CardsLostStolenResponse" + ')'
    }

}
