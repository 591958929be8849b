/*
 * Maps the data object of OpcQuery to OpcQuery.Data and back. Its one field, "account", goes
 * through OpcAdapter, which in turn hands "opc" to AndroidOpcAdapter. Both directions use the name
 * in RESPONSE_NAMES, and obj() supplies the object braces around OpcAdapter's fields.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.obj
import java.io.IOException
import app.graphql.query.OpcQuery

object AccountOpcAdapter : Adapter<OpcQuery.Data> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OpcQuery.Data {
        var account: OpcQuery.Account? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> account = OpcAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException when the response carried no "account" key, because the loop
        // then left account unset.
        return OpcQuery.Data(
            account = account!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OpcQuery.Data) {
        writer.name("account")
        OpcAdapter.obj().toJson(writer, customScalarAdapters, value.account)
    }

    private val RESPONSE_NAMES: List<String> = listOf("account")
}
