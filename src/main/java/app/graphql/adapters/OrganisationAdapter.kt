/*
 * Reads and writes MyCardQuery.Account: the org and logo strings, the idiq flag, and a cards list
 * whose entries go through CardAdapter. Reading stores matched fields in locals until selectName
 * gives a value other than 0 to 3, then builds the Account. Writing emits the four fields in the
 * order of RESPONSE_NAMES.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.json.JsonWriter
import app.creditcard.query.MyCardQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads and writes MyCardQuery.Account. Unlike the GetObleZaQuery adapters with !!, every
 * field here is nullable.
 */
object OrganisationAdapter : Adapter<MyCardQuery.Account> {
    /**
     * The position of each name maps to a branch of the when in fromJson, so edit this list and
     * the branches together.
     */
    private val RESPONSE_NAMES = listOf("org", "logo", "idiq", "cards")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyCardQuery.Account {
        var _org: String? = null
        var _logo: String? = null
        var _idiq: Boolean? = null
        var _cards: List<MyCardQuery.Card?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _org = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _idiq = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // This uses the same wrapping as cards in CardsAdapter, so the list may be null
                // and so may each element; the elements here are MyCardQuery.Card rather than
                // GetObleZaQuery.Card.
                3 -> _cards = CardAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Nothing is checked here, so an empty JSON object yields an Account whose four fields are
        // all null.
        return MyCardQuery.Account(
            org = _org,
            logo = _logo,
            idiq = _idiq,
            cards = _cards
        )
    }

    /**
     * Writes every field, including null ones, so the output always carries all four names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyCardQuery.Account) {
        writer.name("org")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.org)
        writer.name("logo")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
        writer.name("idiq")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.idiq)
        writer.name("cards")
        CardAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.cards)
    }
}
