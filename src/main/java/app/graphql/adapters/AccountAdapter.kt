/*
 * Reads and writes the top-level data of GetObleZaQuery, a JSON object whose single account field
 * is handed to CardsAdapter, wrapped with obj().
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.json.JsonWriter
import app.creditcard.query.GetObleZaQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.obj

object AccountAdapter : Adapter<GetObleZaQuery.Data> {
    private val RESPONSE_NAMES = listOf("account")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetObleZaQuery.Data {
        var _account: GetObleZaQuery.Account? = null
        // Any selectName result other than 0 ends the loop, so only the account field is read.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _account = CardsAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The !! throws NullPointerException when no account field was read, so account is
        // required.
        return GetObleZaQuery.Data(
            account = _account!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetObleZaQuery.Data) {
        // Nothing here calls beginObject or endObject, so the enclosing object must be opened and
        // closed by whatever calls this method.
        writer.name("account")
        CardsAdapter.obj().toJson(writer, customScalarAdapters, value.account)
    }
}
