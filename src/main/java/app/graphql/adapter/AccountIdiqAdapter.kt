/*
 * Converts the top-level data object of AccountIdIqQuery between JSON and AccountIdIqQuery.Data.
 * It hands the nested "account" object to IdiqAdapter wrapped by obj(), which opens and closes
 * that object around IdiqAdapter's own field loop. fromJson starts with selectName, so the caller
 * must already have opened the enclosing object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.obj
import java.io.IOException
import app.graphql.query.AccountIdIqQuery

object AccountIdiqAdapter : Adapter<AccountIdIqQuery.Data> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountIdIqQuery.Data {
        var account: AccountIdIqQuery.Account? = null
        // Each pass asks for the next field name. Index 0 means "account", and any other result
        // ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> account = IdiqAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "account" never appeared, account!! throws NullPointerException rather than building
        // Data without an account.
        return AccountIdIqQuery.Data(
            account = account!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountIdIqQuery.Data) {
        writer.name("account")
        IdiqAdapter.obj().toJson(writer, customScalarAdapters, value.account)
    }

    private val RESPONSE_NAMES: List<String> = listOf("account")
}
