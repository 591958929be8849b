/*
 * Maps CollectionsPaymentData to and from a flat JSON object whose seven keys each hold an
 * optional string. fromJson walks the object once, storing each recognised value in a local and
 * skipping anything else, then builds the data class after endObject. No field is ever required,
 * so an empty object {} gives all nulls. toJson writes the same seven names in the same order
 * through one shared String adapter. A null value passed to toJson is rejected rather than
 * written.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CollectionsPaymentDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CollectionsPaymentData>() {
    /**
     * Indexes 0 to 6 here are the branch numbers in fromJson, so adding a key means adding a
     * branch with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventName", "paymentType",
        "paymentSubtype", "amount", "collectionStatus", "currency", "paymentDescription")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "eventName")

    override fun fromJson(reader: JsonReader): CollectionsPaymentData {

        var eventName: String? = null
        var paymentType: String? = null
        var paymentSubtype: String? = null
        var amount: String? = null
        var collectionStatus: String? = null
        var currency: String? = null
        var paymentDescription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so {"amount":"1","amount":"2"}
                // leaves amount as "2".
                0 -> eventName = nullableStringAdapter.fromJson(reader)
                1 -> paymentType = nullableStringAdapter.fromJson(reader)
                2 -> paymentSubtype = nullableStringAdapter.fromJson(reader)
                3 -> amount = nullableStringAdapter.fromJson(reader)
                4 -> collectionStatus = nullableStringAdapter.fromJson(reader)
                5 -> currency = nullableStringAdapter.fromJson(reader)
                6 -> paymentDescription = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction happens only after the whole object is read, so the order of keys in the
        // JSON does not matter.
        return CollectionsPaymentData(
            eventName = eventName,
            paymentType = paymentType,
            paymentSubtype = paymentSubtype,
            amount = amount,
            collectionStatus = collectionStatus,
            currency = currency,
            paymentDescription = paymentDescription
        )
    }

    override fun toJson(writer: JsonWriter, value: CollectionsPaymentData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventName")
        nullableStringAdapter.toJson(writer, value.eventName)
        writer.name("paymentType")
        nullableStringAdapter.toJson(writer, value.paymentType)
        writer.name("paymentSubtype")
        nullableStringAdapter.toJson(writer, value.paymentSubtype)
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value.amount)
        writer.name("collectionStatus")
        nullableStringAdapter.toJson(writer, value.collectionStatus)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("paymentDescription")
        nullableStringAdapter.toJson(writer, value.paymentDescription)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type, which shows up when adapters are printed
     * while debugging.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CollectionsPaymentData)"
    }
}
