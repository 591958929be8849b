/*
 * Converts the UserAddress object of OpcQuery between JSON and the model; all eight fields are
 * nullable strings handled by NullableStringAdapter. fromJson expects the reader to be inside the
 * object already, and toJson writes only name/value pairs, leaving the caller to open and close
 * the object.
 */
package app.graphql.adapter

import app.graphql.query.OpcQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AddressAdapter : Adapter<OpcQuery.UserAddress> {
    /**
     * Each name's position in this list is the index selectName returns, so the when branches in
     * fromJson must follow the same order; for example, "locality" is 3.
     */
    private val RESPONSE_NAMES = listOf("address1", "address2", "countryCode", "locality", "administrativeArea", "name", "phoneNumber", "postalCode")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OpcQuery.UserAddress {
        var address1: String? = null
        var address2: String? = null
        var countryCode: String? = null
        var locality: String? = null
        var administrativeArea: String? = null
        var name: String? = null
        var phoneNumber: String? = null
        var postalCode: String? = null

        // Fields are taken in whatever order they arrive; any selectName result outside 0 to 7
        // ends the loop, and a field never seen stays null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> address1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> address2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> locality = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> administrativeArea = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing field and an explicit JSON null both end up as null here.
        return OpcQuery.UserAddress(
            address1 = address1,
            address2 = address2,
            countryCode = countryCode,
            locality = locality,
            administrativeArea = administrativeArea,
            name = name,
            phoneNumber = phoneNumber,
            postalCode = postalCode
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OpcQuery.UserAddress
    ) {
        // Writes all eight names in list order, including fields whose value is null.
        writer.name("address1")
        val adapter = NullableStringAdapter
        adapter.toJson(writer, customScalarAdapters, value.address1)
        writer.name("address2")
        adapter.toJson(writer, customScalarAdapters, value.address2)
        writer.name("countryCode")
        adapter.toJson(writer, customScalarAdapters, value.countryCode)
        writer.name("locality")
        adapter.toJson(writer, customScalarAdapters, value.locality)
        writer.name("administrativeArea")
        adapter.toJson(writer, customScalarAdapters, value.administrativeArea)
        writer.name("name")
        adapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("phoneNumber")
        adapter.toJson(writer, customScalarAdapters, value.phoneNumber)
        writer.name("postalCode")
        adapter.toJson(writer, customScalarAdapters, value.postalCode)
    }

}
