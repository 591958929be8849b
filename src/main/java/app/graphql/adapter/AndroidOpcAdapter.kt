/*
 * Reads and writes the Opc object of OpcQuery, whose single field androidOPC goes through
 * PaymentCardAdapter wrapped with obj() and nullable(). obj() adds the enclosing object, and
 * nullable() maps JSON null to null.
 */
package app.graphql.adapter

import app.graphql.query.OpcQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AndroidOpcAdapter : Adapter<OpcQuery.Opc> {
    private val RESPONSE_NAMES = listOf("androidOPC")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OpcQuery.Opc {

        var androidOPC: OpcQuery.AndroidOPC? = null
        // If the field never appears, the loop ends at once and androidOPC stays null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    androidOPC =
                        PaymentCardAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        return OpcQuery.Opc(androidOPC = androidOPC,)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OpcQuery.Opc) {
        writer.name("androidOPC")
        PaymentCardAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.androidOPC)
    }
}
