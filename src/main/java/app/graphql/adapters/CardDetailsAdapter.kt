/*
 * Maps one card entry of GetObleZaQuery to and from JSON. The entry has an optional cardNumber
 * string and an optional nameOptions object, which is passed to ObleZaAdapter. CardsAdapter uses
 * it for each element of the cards list.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.json.JsonWriter
import app.creditcard.query.GetObleZaQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CardDetailsAdapter : Adapter<GetObleZaQuery.Card> {
    private val RESPONSE_NAMES = listOf("cardNumber", "nameOptions")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetObleZaQuery.Card {
        var _cardNumber: String? = null
        var _nameOptions: GetObleZaQuery.NameOptions? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null gives a null cardNumber rather than an error.
                0 -> _cardNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() allows nameOptions to be null, and obj() wraps ObleZaAdapter for the
                // nested object.
                1 -> _nameOptions = ObleZaAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // There is no !! here, so a field missing from the response stays null and the Card is
        // still built.
        return GetObleZaQuery.Card(
            cardNumber = _cardNumber,
            nameOptions = _nameOptions
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetObleZaQuery.Card) {
        writer.name("cardNumber")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
        writer.name("nameOptions")
        ObleZaAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.nameOptions)
    }
}
