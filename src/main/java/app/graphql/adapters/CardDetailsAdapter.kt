package app.graphql.adapters

import a4.d_2
import app.creditcard.query.GetObleZaQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

object CardDetailsAdapter : Adapter<GetObleZaQuery.Card> {
    private val RESPONSE_NAMES = listOf("cardNumber", "nameOptions")
    /**
     * Both fields are optional: if a branch never runs, its field stays null.
     */
    override fun a(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetObleZaQuery.Card {
        var _cardNumber: String? = null
        var _nameOptions: GetObleZaQuery.NameOptions2? = null
        loop@ while (true) {
            // 0 is cardNumber and 1 is nameOptions, as in RESPONSE_NAMES; reordering that list
            // breaks these branches.
            when (reader.P1(RESPONSE_NAMES)) {
                0 -> _cardNumber = Adapters.i.a(reader, customScalarAdapters)
                1 -> _nameOptions = Adapters.b(Adapters.d(ObleZaAdapter)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetObleZaQuery.Card(
            cardNumber = _cardNumber,
            nameOptions = _nameOptions
        )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES.
     */
    override fun b(writer: d_2, customScalarAdapters: CustomScalarAdapters, value: GetObleZaQuery.Card) {
        writer.name("cardNumber")
        Adapters.i.b(writer, customScalarAdapters, value.cardNumber)
        writer.name("nameOptions")
        Adapters.b(Adapters.d(ObleZaAdapter)).b(writer, customScalarAdapters, value.nameOptions)
    }
}
