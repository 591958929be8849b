/*
 * Reads and writes the object behind OpcQuery.AndroidOPC. It has two optional strings, "opc" and
 * "lastFourDigits", and an optional nested "userAddress". None of the three fields is required, so
 * the constructor gets no !! checks and any absent name simply leaves its value null. toJson
 * writes the fields in the same order as RESPONSE_NAMES, with the nested object handled by
 * AddressAdapter through obj().
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.io.IOException
import app.graphql.query.OpcQuery

object PaymentCardAdapter : Adapter<OpcQuery.AndroidOPC> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OpcQuery.AndroidOPC {
        var opc: String? = null
        var lastFourDigits: String? = null
        var userAddress: OpcQuery.UserAddress? = null
        // Position in RESPONSE_NAMES decides the branch: "opc" returns 0, "lastFourDigits" returns
        // 1 and "userAddress" returns 2.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> opc = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> lastFourDigits = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // userAddress is decoded by AddressAdapter into OpcQuery.UserAddress. The
                // nullable() wrapper lets a null address through.
                2 -> userAddress = AddressAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Any field that never appeared, or held a JSON null, reaches the constructor as null.
        return OpcQuery.AndroidOPC(
            opc = opc,
            lastFourDigits = lastFourDigits,
            userAddress = userAddress
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OpcQuery.AndroidOPC) {
        writer.name("opc")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.opc)

        // NullableStringAdapter writes a JSON null when the value is null, so each of the three
        // names is written even when its value is null.
        writer.name("lastFourDigits")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastFourDigits)

        writer.name("userAddress")
        AddressAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userAddress)
    }

    private val RESPONSE_NAMES: List<String> = listOf("opc", "lastFourDigits", "userAddress")
}
