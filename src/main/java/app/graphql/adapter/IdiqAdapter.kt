/*
 * Converts the account object of AccountIdIqQuery, which carries one optional boolean "idiq", to
 * AccountIdIqQuery.Account and back. AccountIdiqAdapter calls it through obj(), so this adapter
 * reads and writes only the fields inside the object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import java.io.IOException
import app.graphql.query.AccountIdIqQuery

object IdiqAdapter : Adapter<AccountIdIqQuery.Account> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountIdIqQuery.Account {
        // There is no !! check on idiq: it is passed on as null both when the JSON value is null
        // and when the name is absent.
        var idiq: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> idiq = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AccountIdIqQuery.Account(
            idiq = idiq,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountIdIqQuery.Account) {
        writer.name("idiq")
        // NullableBooleanAdapter writes a JSON null when value.idiq is null, so the "idiq" name is
        // always present in the output.
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.idiq)
    }

    private val RESPONSE_NAMES: List<String> = listOf("idiq")
}
