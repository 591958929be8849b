/*
 * Converts the account object of OpcQuery to OpcQuery.Account and back. Its one optional field,
 * "opc", is decoded by AndroidOpcAdapter inside an obj() wrapper. AccountOpcAdapter calls this
 * adapter through obj(), so the reader is already inside the account object when fromJson starts.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.io.IOException
import app.graphql.query.OpcQuery

object OpcAdapter : Adapter<OpcQuery.Account> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OpcQuery.Account {
        var opc: OpcQuery.Opc? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() lets "opc": null through as null. An absent "opc" also leaves opc
                // null, so OpcQuery.Account is built without a !! check.
                0 -> opc = AndroidOpcAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return OpcQuery.Account(
            opc = opc,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OpcQuery.Account) {
        writer.name("opc")
        // Uses the same adapter chain as fromJson, so a null opc is written as a JSON null.
        AndroidOpcAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.opc)
    }

    private val RESPONSE_NAMES: List<String> = listOf("opc")
}
