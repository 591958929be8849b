/*
 * Converts an ApplicantAddress to and from a JSON object, reading names through a fixed options
 * table and handing every value to a String adapter taken from the supplied Moshi. fromJson
 * collects fields into locals while it walks the object, then builds the address once the object
 * is closed. toJson writes all nine names in a fixed order. Eight fields accept null, while
 * country must be a non-null string when present and otherwise keeps the "GBR" default. Keys not
 * in the table are skipped, so extra data in the input does not fail parsing.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ApplicantAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicantAddress>() {
    /**
     * Position in this list is the index selectName returns, so it must stay in step with the
     * branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("county", "district",
        "flatNumber", "houseName", "houseNumber", "postcode", "street", "town", "country")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "county")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "country")

    override fun fromJson(reader: JsonReader): ApplicantAddress {

        var county: String? = null
        var district: String? = null
        var flatNumber: String? = null
        var houseName: String? = null
        var houseNumber: String? = null
        var postcode: String? = null
        var street: String? = null
        var town: String? = null
        // Starts at "GBR" so an object without a country key matches the data class default, e.g.
        // {"town":"X","extra":1} gives town X, skips extra, and leaves country as GBR.
        var country: String = "GBR"
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> county = nullableStringAdapter.fromJson(reader)
                1 -> district = nullableStringAdapter.fromJson(reader)
                2 -> flatNumber = nullableStringAdapter.fromJson(reader)
                3 -> houseName = nullableStringAdapter.fromJson(reader)
                4 -> houseNumber = nullableStringAdapter.fromJson(reader)
                5 -> postcode = nullableStringAdapter.fromJson(reader)
                6 -> street = nullableStringAdapter.fromJson(reader)
                7 -> town = nullableStringAdapter.fromJson(reader)
                // A country key that is present but null is rejected rather than replaced by the
                // default.
                8 -> country = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("country", "country", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApplicantAddress(
            county = county,
            district = district,
            flatNumber = flatNumber,
            houseName = houseName,
            houseNumber = houseNumber,
            postcode = postcode,
            street = street,
            town = town,
            country = country
        )
    }

    override fun toJson(writer: JsonWriter, value: ApplicantAddress?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("county")
        // Null parts are written as JSON null, which the writer may drop unless it is set to
        // serialize nulls.
        nullableStringAdapter.toJson(writer, value.county)
        writer.name("district")
        nullableStringAdapter.toJson(writer, value.district)
        writer.name("flatNumber")
        nullableStringAdapter.toJson(writer, value.flatNumber)
        writer.name("houseName")
        nullableStringAdapter.toJson(writer, value.houseName)
        writer.name("houseNumber")
        nullableStringAdapter.toJson(writer, value.houseNumber)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, value.postcode)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value.street)
        writer.name("town")
        nullableStringAdapter.toJson(writer, value.town)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApplicantAddress)"
    }
}
