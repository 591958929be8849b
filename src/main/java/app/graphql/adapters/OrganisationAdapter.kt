package app.graphql.adapters

import a4.d_2
import app.creditcard.query.MyCardQuery
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader

/**
 * Reads and writes MyCardQuery.Account. Unlike the GetObleZaQuery adapters with !!, every
 * field here is nullable.
 */
object OrganisationAdapter : Adapter<MyCardQuery.Account> {
    private val RESPONSE_NAMES = listOf("org", "logo", "idiq", "cards")
    override fun a(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyCardQuery.Account {
        var _org: String? = null
        var _logo: String? = null
        var _idiq: Boolean? = null
        var _cards: List<MyCardQuery.Card?>? = null
        loop@ while (true) {
            // Branches 0 to 3 follow org, logo, idiq, cards in RESPONSE_NAMES.
            when (reader.P1(RESPONSE_NAMES)) {
                0 -> _org = Adapters.i.a(reader, customScalarAdapters)
                1 -> _logo = Adapters.i.a(reader, customScalarAdapters)
                2 -> _idiq = Adapters.l.a(reader, customScalarAdapters)
                3 -> _cards = Adapters.b(Adapters.a(Adapters.b(Adapters.d(CardAdapter)))).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // There is no !! here: absent fields stay null rather than failing decoding.
        return MyCardQuery.Account(
            org = _org,
            logo = _logo,
            idiq = _idiq,
            cards = _cards
        )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order.
     */
    override fun b(writer: d_2, customScalarAdapters: CustomScalarAdapters, value: MyCardQuery.Account) {
        writer.name("org")
        Adapters.i.b(writer, customScalarAdapters, value.org)
        writer.name("logo")
        Adapters.i.b(writer, customScalarAdapters, value.logo)
        writer.name("idiq")
        Adapters.l.b(writer, customScalarAdapters, value.idiq)
        writer.name("cards")
        Adapters.b(Adapters.a(Adapters.b(Adapters.d(CardAdapter)))).b(writer, customScalarAdapters, value.cards)
    }
}
