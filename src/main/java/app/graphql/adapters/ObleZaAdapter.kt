/*
 * Reads and writes GetObleZaQuery.NameOptions, the nameOptions object of a card. It holds a list
 * of options, the selected option key, a title flag, a title and a customer service address.
 * CardDetailsAdapter reaches it through obj().nullable(), and it passes each option to
 * NameOptionAdapter and the address to AddressAdapter, both wrapped with obj().
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.json.JsonWriter
import app.creditcard.query.GetObleZaQuery
import adapter.NameOptionKeyAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import uk.co.alviro.creditcard.graphql.mycard.type.NameOptionKey
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object ObleZaAdapter : Adapter<GetObleZaQuery.NameOptions> {
    /**
     * Indexes 0 to 4 in this list pick the when branches in fromJson, so reorder both together.
     */
    private val RESPONSE_NAMES = listOf("options", "selectedOption", "shouldShowTitle", "title", "customerServiceAddress")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetObleZaQuery.NameOptions {
        var _options: List<GetObleZaQuery.Option>? = null
        var _selectedOption: NameOptionKey? = null
        var _shouldShowTitle: Boolean? = null
        var _title: String? = null
        var _customerServiceAddress: GetObleZaQuery.CustomerServiceAddress? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Unlike cards in CardsAdapter, there is no nullable() in this chain, so neither
                // the array nor its entries are read as nullable.
                0 -> _options = NameOptionAdapter.obj().list().fromJson(reader, customScalarAdapters)
                // selectedOption goes through the same NameOptionKeyAdapter as each option's id.
                1 -> _selectedOption = NameOptionKeyAdapter.fromJson(reader, customScalarAdapters)
                2 -> _shouldShowTitle = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _customerServiceAddress = AddressAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // All five fields are required; a response missing any of them, for example title, throws
        // at !!, and that card's nameOptions fails to decode.
        return GetObleZaQuery.NameOptions(
            options = _options!!,
            selectedOption = _selectedOption!!,
            shouldShowTitle = _shouldShowTitle!!,
            title = _title!!,
            customerServiceAddress = _customerServiceAddress!!
        )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES, each through the adapter that reads
     * it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetObleZaQuery.NameOptions) {
        writer.name("options")
        NameOptionAdapter.obj().list().toJson(writer, customScalarAdapters, value.options)
        writer.name("selectedOption")
        NameOptionKeyAdapter.toJson(writer, customScalarAdapters, value.selectedOption)
        writer.name("shouldShowTitle")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldShowTitle)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("customerServiceAddress")
        AddressAdapter.obj().toJson(writer, customScalarAdapters, value.customerServiceAddress)
    }
}
