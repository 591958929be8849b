/*
 * Maps an address object of the most-recent-transactions response to an Address and back, field by
 * field, reading and writing each of the six strings through NullableStringAdapter so that a JSON
 * null gives a null field instead of failing. Neither method opens or closes braces. fromJson
 * expects the reader to be inside the object already, and toJson expects the object to have been
 * begun already; MerchantAdapter arranges this by wrapping this adapter in obj().
 */
package app.statement.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import creditcard.transactions.query.GetMostRecentTransactionsQuery.Address
import com.apollographql.apollo3.api.NullableStringAdapter

object AddressAdapter : Adapter<Address> {
    /**
     * The position of each name here is the index that selectName returns, so this list must stay
     * in step with the when branches 0 to 5 below; reordering the list alone would store values in
     * the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("line1", "city", "countryCode", "state", "postalCode", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Address {
        var line1: String? = null
        var city: String? = null
        var countryCode: String? = null
        var state: String? = null
        var postalCode: String? = null
        var description: String? = null

        // Loops until selectName finds no further listed name; if a name repeats, the later value
        // overwrites the earlier one.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> line1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // There is no !! here, so an empty object yields an Address with all six fields null.
        return Address(
            line1 = line1,
            city = city,
            countryCode = countryCode,
            state = state,
            postalCode = postalCode,
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Address) {
        writer.name("line1")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.line1)
        writer.name("city")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
        writer.name("countryCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
        writer.name("state")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
        writer.name("postalCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
