/*
 * Converts a merchant object of the most-recent-transactions response to a Merchant and back.
 * Three nullable strings are handled inline, and the address and coordinates sub-objects go to
 * AddressAdapter and CoordinatesAdapter. Each sub-adapter is wrapped in obj() to read or write its
 * braces, and in nullable() so that a JSON null becomes a null field instead of being parsed as an
 * object. CardAdapter reaches this adapter the same way, so the caller handles this object's own
 * braces.
 */
package app.statement.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import creditcard.transactions.query.GetMostRecentTransactionsQuery.Address
import creditcard.transactions.query.GetMostRecentTransactionsQuery.Coordinates
import creditcard.transactions.query.GetMostRecentTransactionsQuery.Merchant
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MerchantAdapter : Adapter<Merchant> {
    /**
     * The index order here matches branches 0 to 4 below: url, name, logoUrl, address,
     * coordinates.
     */
    private val RESPONSE_NAMES = listOf("url", "name", "logoUrl", "address", "coordinates")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Merchant {
        var url: String? = null
        var name: String? = null
        var logoUrl: String? = null
        var address: Address? = null
        var coordinates: Coordinates? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> logoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> address = AddressAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> coordinates = CoordinatesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // All five fields are optional, so a merchant object with none of these names still yields
        // a Merchant.
        return Merchant(
            url = url,
            name = name,
            logoUrl = logoUrl,
            address = address,
            coordinates = coordinates
        )
    }

    /**
     * The output always carries all five names in this fixed order, whatever order they arrived
     * in, with null written for any absent value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Merchant) {
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("logoUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoUrl)
        writer.name("address")
        AddressAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.address)
        writer.name("coordinates")
        CoordinatesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.coordinates)
    }
}
