package app.graphql.adapters

import a4.d_2
import app.creditcard.query.GetObleZaQuery
import adapter.NameOptionKeyAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import uk.co.alviro.creditcard.graphql.mycard.type.NameOptionKey

object NameOptionAdapter : Adapter<GetObleZaQuery.Option2> {
    private val RESPONSE_NAMES = listOf("id", "name")
    /**
     * Decodes one entry of the options list read by ObleZaAdapter.
     */
    override fun a(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetObleZaQuery.Option2 {
        var _id: NameOptionKey? = null
        var _name: String? = null
        loop@ while (true) {
            // 0 is id and 1 is name, as in RESPONSE_NAMES.
            when (reader.P1(RESPONSE_NAMES)) {
                0 -> _id = NameOptionKeyAdapter.a(reader, customScalarAdapters)
                1 -> _name = Adapters.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // id and name are both required; either one missing makes its !! throw
        // NullPointerException.
        return GetObleZaQuery.Option2(
            id = _id!!,
            name = _name!!
        )
    }

    override fun b(writer: d_2, customScalarAdapters: CustomScalarAdapters, value: GetObleZaQuery.Option2) {
        writer.name("id")
        NameOptionKeyAdapter.b(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.a.b(writer, customScalarAdapters, value.name)
    }
}
