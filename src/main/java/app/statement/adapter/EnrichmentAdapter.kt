/*
 * Reads and writes the enriched block of a statement transaction in GetAllStatementsQuery,
 * converting between Apollo JSON and the query's data classes. EnrichmentAdapter is the entry
 * point: it passes the merchant and receipt objects to their private adapters, and the merchant
 * adapter passes address and coordinates to theirs in turn. Every fromJson loops over selectName
 * against its RESPONSE_NAMES list, keeps each matched value in a local that starts null, and
 * builds the object once the loop ends. Every toJson writes all its keys in list order, nulls
 * included. None of them opens or closes the JSON object itself, so each nested adapter is called
 * through obj().nullable().
 */
package app.statement.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import creditcard.transactions.query.GetAllStatementsQuery.Address
import creditcard.transactions.query.GetAllStatementsQuery.Coordinates
import creditcard.transactions.query.GetAllStatementsQuery.Enriched
import creditcard.transactions.query.GetAllStatementsQuery.Merchant
import creditcard.transactions.query.GetAllStatementsQuery.Receipt

/**
 * Adapters for the enriched block of a statement transaction. They mirror CardAdapter,
 * MerchantAdapter, AddressAdapter and CoordinatesAdapter, which map the same fields for
 * GetMostRecentTransactionsQuery.
 */
object EnrichmentAdapter : Adapter<Enriched> {
    /**
     * Each name's position is the index that selectName returns and that the when in fromJson
     * branches on, so the list and the branches must change together; for example, "merchant" sits
     * at index 1, so branch 1 fills the merchant variable.
     */
    private val RESPONSE_NAMES = listOf("cardNumber", "merchant", "receipt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Enriched {
        // Each local stays null when its key is missing from the response. If a key appears twice,
        // the later value wins, because each branch just reassigns.
        var cardNumber: String? = null
        var merchant: Merchant? = null
        var receipt: Receipt? = null

        while (true) {
            // Any result other than 0, 1 or 2 breaks out of the loop, so reading stops there and
            // whatever fields were read so far make up the result.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cardNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj() wraps the nested read in beginObject and endObject, and nullable() returns
                // null for a JSON null, so "merchant": null gives a null merchant instead of
                // failing.
                1 -> merchant = StatementMerchantAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> receipt = StatementReceiptAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Enriched(
            cardNumber = cardNumber,
            merchant = merchant,
            receipt = receipt
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Enriched) {
        // All three keys are always written, so a null cardNumber comes out as "cardNumber": null
        // rather than being left out. The enclosing braces come from the caller that reaches this
        // adapter through obj().
        writer.name("cardNumber")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
        writer.name("merchant")
        StatementMerchantAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.merchant)
        writer.name("receipt")
        StatementReceiptAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.receipt)
    }
}

/**
 * Private to this file and used only by EnrichmentAdapter. Its address and coordinates fields are
 * nested objects, each read by its own adapter below.
 */
private object StatementMerchantAdapter : Adapter<Merchant> {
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
                3 -> address = StatementAddressAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // Index 4 is the last entry in RESPONSE_NAMES; a new merchant field needs both a
                // new list entry and a matching branch here.
                4 -> coordinates = StatementCoordinatesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Merchant) {
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("logoUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoUrl)
        writer.name("address")
        // For a null address, nullable() writes JSON null. Otherwise obj() writes a full object
        // containing all six address keys.
        StatementAddressAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.address)
        writer.name("coordinates")
        StatementCoordinatesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.coordinates)
    }
}

private object StatementAddressAdapter : Adapter<Address> {
    /**
     * Indexes 0 to 5 follow this order, so "postalCode" selects branch 4 and "description" selects
     * branch 5.
     */
    private val RESPONSE_NAMES = listOf("line1", "city", "countryCode", "state", "postalCode", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Address {
        var line1: String? = null
        var city: String? = null
        var countryCode: String? = null
        var state: String? = null
        var postalCode: String? = null
        var description: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Every address field goes through NullableStringAdapter, so a JSON null for any
                // of them is stored as null without stopping the read.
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

private object StatementCoordinatesAdapter : Adapter<Coordinates> {
    private val RESPONSE_NAMES = listOf("latitude", "longitude")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Coordinates {
        // Latitude and longitude are kept as strings here, with no conversion to a numeric type.
        var latitude: String? = null
        var longitude: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> latitude = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> longitude = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields may be null, so an empty object still builds a Coordinates.
        return Coordinates(
            latitude = latitude,
            longitude = longitude
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Coordinates) {
        writer.name("latitude")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.latitude)
        writer.name("longitude")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
}

private object StatementReceiptAdapter : Adapter<Receipt> {
    private val RESPONSE_NAMES = listOf("url", "expires")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Receipt {
        var url: String? = null
        // expires is typed Any? because NullableAnyAdapter reads whatever JSON value arrives there
        // (string, number, boolean, object or list) and leaves it unconverted.
        var expires: Any? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> expires = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Receipt(
            url = url,
            expires = expires
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Receipt) {
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("expires")
        // The stored value is written back as it is, so a map or list held in expires comes out
        // again as a JSON object or array.
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expires)
    }
}
