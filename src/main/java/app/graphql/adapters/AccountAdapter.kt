package app.graphql.adapters

import a4.d_2
import app.creditcard.query.GetObleZaQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

object AccountAdapter : Adapter<GetObleZaQuery.Data> {
    private val RESPONSE_NAMES = listOf("account")
    override fun a(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetObleZaQuery.Data {
        var _account: GetObleZaQuery.Account? = null
        loop@ while (true) {
            // Branch 0 is "account", the only entry in RESPONSE_NAMES.
            when (reader.P1(RESPONSE_NAMES)) {
                0 -> _account = Adapters.d(CardsAdapter).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // account is required: !! throws NullPointerException when branch 0 never ran, even though
        // CardsAdapter accepts a missing cards list.
        return GetObleZaQuery.Data(
            account = _account!!
        )
    }

    override fun b(writer: d_2, customScalarAdapters: CustomScalarAdapters, value: GetObleZaQuery.Data) {
        writer.name("account")
        Adapters.d(CardsAdapter).b(writer, customScalarAdapters, value.account)
    }
}
