package app.statement.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import creditcard.transactions.query.GetMostRecentTransactionsQuery.Address2
import creditcard.transactions.query.GetMostRecentTransactionsQuery.Coordinates2
import creditcard.transactions.query.GetMostRecentTransactionsQuery.Merchant2

/**
 * Maps merchant details. AddressAdapter and CoordinatesAdapter handle the nested address and
 * coordinates.
 */
object MerchantAdapter : Adapter<Merchant2> {
    /**
     * Order here is the branch index in fromJson: address is 3 and coordinates is 4.
     */
    private val RESPONSE_NAMES = listOf("url", "name", "logoUrl", "address", "coordinates")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Merchant2 {
        // url and logoUrl are kept as raw strings. Nothing here parses or checks them.
        var url: String? = null
        var name: String? = null
        var logoUrl: String? = null
        var address: Address2? = null
        var coordinates: Coordinates2? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = Adapters.i.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.i.fromJson(reader, customScalarAdapters)
                2 -> logoUrl = Adapters.i.fromJson(reader, customScalarAdapters)
                3 -> address = Adapters.b(Adapters.d(AddressAdapter, false)).fromJson(reader, customScalarAdapters)
                4 -> coordinates = Adapters.b(Adapters.d(CoordinatesAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // All five fields are optional, so a merchant object with none of these names still yields
        // a Merchant2.
        return Merchant2(
            url = url,
            name = name,
            logoUrl = logoUrl,
            address = address,
            coordinates = coordinates
        )
    }

    /**
     * The five names are written in list order. Nested objects are written by the same adapters
     * that read them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Merchant2) {
        writer.name("url")
        Adapters.i.toJson(writer, customScalarAdapters, value.url)
        writer.name("name")
        Adapters.i.toJson(writer, customScalarAdapters, value.name)
        writer.name("logoUrl")
        Adapters.i.toJson(writer, customScalarAdapters, value.logoUrl)
        writer.name("address")
        Adapters.b(Adapters.d(AddressAdapter, false)).toJson(writer, customScalarAdapters, value.address)
        writer.name("coordinates")
        Adapters.b(Adapters.d(CoordinatesAdapter, false)).toJson(writer, customScalarAdapters, value.coordinates)
    }
}
