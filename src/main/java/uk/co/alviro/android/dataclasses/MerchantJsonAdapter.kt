/*
 * Maps JSON objects with url, name, logoUrl, address and coordinates members to and from Merchant
 * values through Moshi. Every member is optional and nullable, and fromJson starts each field at
 * null, fills the ones it finds by option index and skips unknown names. An empty object {}
 * therefore yields a Merchant with all five fields null. toJson writes all five names in a fixed
 * order and hands the nested address and coordinates objects to their own adapters.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**[JsonAdapter] for a [Merchant] */
class MerchantJsonAdapter(moshi: Moshi) : JsonAdapter<Merchant>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "name", "logoUrl", "address", "coordinates")
    /**
     * One nullable string adapter is shared by url, name and logoUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet<Annotation>(), "url")
    private val nullableAddressAdapter: JsonAdapter<Address?> = moshi.adapter(Address::class.java, kotlin.collections.emptySet<Annotation>(), "address")
    private val nullableCoordinatesAdapter: JsonAdapter<Coordinates?> = moshi.adapter(Coordinates::class.java, kotlin.collections.emptySet<Annotation>(), "coordinates")
    
    override fun fromJson(reader: JsonReader): Merchant {
        var url: String? = null
        var name: String? = null
        var logoUrl: String? = null
        var address: Address? = null
        var coordinates: Coordinates? = null
    
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options) ) {
                // There are no null checks, so a JSON null and a missing key both leave the field
                // null. A later duplicate key replaces an earlier one.
                0 -> url = this.nullableStringAdapter.fromJson(reader)
                1 -> name = this.nullableStringAdapter.fromJson(reader)
                2 -> logoUrl = this.nullableStringAdapter.fromJson(reader)
                3 -> address = this.nullableAddressAdapter.fromJson(reader)
                4 -> coordinates = this.nullableCoordinatesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return Merchant(url, name, logoUrl, address, coordinates)
    }

    override fun toJson(writer: JsonWriter, value_: Merchant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        // Nullable fields are handed to the child adapters as they are, with no check at this
        // point.
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("address")
        nullableAddressAdapter.toJson(writer, value_.address)
        writer.name("coordinates")
        nullableCoordinatesAdapter.toJson(writer, value_.coordinates)
        writer.endObject()
    }
    
    override fun toString(): String {
        val result = StringBuilder(30).append("GeneratedJsonAdapter(").append("Merchant").append(')').toString()
        return result
    }
}
