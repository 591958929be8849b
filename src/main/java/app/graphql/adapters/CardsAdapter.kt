package app.graphql.adapters

import a4.d_2
import app.creditcard.query.GetObleZaQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

/**
 * Reads and writes GetObleZaQuery.Account, whose only field is cards.
 */
object CardsAdapter : Adapter<GetObleZaQuery.Account> {
    private val RESPONSE_NAMES = listOf("cards")
    override fun a(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetObleZaQuery.Account {
        var _cards: List<GetObleZaQuery.Card?>? = null
        // Branch numbers follow RESPONSE_NAMES order; any other result ends the loop.
        loop@ while (true) {
            when (reader.P1(RESPONSE_NAMES)) {
                0 -> _cards = Adapters.b(Adapters.a(Adapters.b(Adapters.d(CardDetailsAdapter)))).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // cards stays null if branch 0 never ran; there is no !! here.
        return GetObleZaQuery.Account(
            cards = _cards
        )
    }

    override fun b(writer: d_2, customScalarAdapters: CustomScalarAdapters, value: GetObleZaQuery.Account) {
        writer.name("cards")
        Adapters.b(Adapters.a(Adapters.b(Adapters.d(CardDetailsAdapter)))).b(writer, customScalarAdapters, value.cards)
    }
}
