/*
 * Sits between AccountAdapter and CardDetailsAdapter and turns the cards array into a list of
 * optional cards.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.json.JsonWriter
import app.creditcard.query.GetObleZaQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads and writes GetObleZaQuery.Account, whose only field is cards.
 */
object CardsAdapter : Adapter<GetObleZaQuery.Account> {
    private val RESPONSE_NAMES = listOf("cards")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetObleZaQuery.Account {
        var _cards: List<GetObleZaQuery.Card?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The wrappers apply from the right inward: the whole list may be null, and so may
                // each entry. For example, [null, {...}] gives a two-item list whose first item is
                // null.
                0 -> _cards = CardDetailsAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If the cards field is absent, cards stays null and no error is raised.
        return GetObleZaQuery.Account(
            cards = _cards
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetObleZaQuery.Account) {
        writer.name("cards")
        CardDetailsAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.cards)
    }
}
