/*
 * Converts one name option between JSON and GetObleZaQuery.Option. An option has an id of type
 * NameOptionKey and a display name. The id goes through NameOptionKeyAdapter, the same adapter
 * ObleZaAdapter uses for selectedOption, so both values share one encoding.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.json.JsonWriter
import app.creditcard.query.GetObleZaQuery
import adapter.NameOptionKeyAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import uk.co.alviro.creditcard.graphql.mycard.type.NameOptionKey
import com.apollographql.apollo3.api.StringAdapter

object NameOptionAdapter : Adapter<GetObleZaQuery.Option> {
    /**
     * Index 0 selects id and index 1 selects name in the when below, so keep this order in step
     * with it.
     */
    private val RESPONSE_NAMES = listOf("id", "name")
    /**
     * Decodes one entry of the options list read by ObleZaAdapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetObleZaQuery.Option {
        var _id: NameOptionKey? = null
        var _name: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The id goes through the NameOptionKeyAdapter from the adapter package, not
                // through a built-in scalar adapter.
                0 -> _id = NameOptionKeyAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Both fields are required, so a missing id or name throws NullPointerException at !!.
        return GetObleZaQuery.Option(
            id = _id!!,
            name = _name!!
        )
    }

    /**
     * Writes id and then name, matching RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetObleZaQuery.Option) {
        writer.name("id")
        NameOptionKeyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
