package app.graphql.adapters

import a4.d_2
import app.creditcard.query.GetObleZaQuery
import adapter.NameOptionKeyAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import uk.co.alviro.creditcard.graphql.mycard.type.NameOptionKey

object ObleZaAdapter : Adapter<GetObleZaQuery.NameOptions2> {
    private val RESPONSE_NAMES = listOf("options", "selectedOption", "shouldShowTitle", "title", "customerServiceAddress")
    override fun a(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetObleZaQuery.NameOptions2 {
        var _options: List<GetObleZaQuery.Option2>? = null
        var _selectedOption: NameOptionKey? = null
        var _shouldShowTitle: Boolean? = null
        var _title: String? = null
        var _customerServiceAddress: GetObleZaQuery.CustomerServiceAddress? = null
        loop@ while (true) {
            // Branches 0 to 4 follow RESPONSE_NAMES: options, selectedOption, shouldShowTitle,
            // title, customerServiceAddress.
            when (reader.P1(RESPONSE_NAMES)) {
                0 -> _options = Adapters.a(Adapters.d(NameOptionAdapter)).a(reader, customScalarAdapters)
                // selectedOption and each option id both go through NameOptionKeyAdapter, so they
                // decode the same way.
                1 -> _selectedOption = NameOptionKeyAdapter.a(reader, customScalarAdapters)
                2 -> _shouldShowTitle = Adapters.f.a(reader, customScalarAdapters)
                3 -> _title = Adapters.a.a(reader, customScalarAdapters)
                4 -> _customerServiceAddress = Adapters.d(AddressAdapter).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // All five fields are required. If a field's branch never ran, its !! throws
        // NullPointerException and the whole NameOptions2 fails.
        return GetObleZaQuery.NameOptions2(
            options = _options!!,
            selectedOption = _selectedOption!!,
            shouldShowTitle = _shouldShowTitle!!,
            title = _title!!,
            customerServiceAddress = _customerServiceAddress!!
        )
    }

    /**
     * Field order here matches RESPONSE_NAMES.
     */
    override fun b(writer: d_2, customScalarAdapters: CustomScalarAdapters, value: GetObleZaQuery.NameOptions2) {
        writer.name("options")
        Adapters.a(Adapters.d(NameOptionAdapter)).b(writer, customScalarAdapters, value.options)
        writer.name("selectedOption")
        NameOptionKeyAdapter.b(writer, customScalarAdapters, value.selectedOption)
        writer.name("shouldShowTitle")
        Adapters.f.b(writer, customScalarAdapters, value.shouldShowTitle)
        writer.name("title")
        Adapters.a.b(writer, customScalarAdapters, value.title)
        writer.name("customerServiceAddress")
        Adapters.d(AddressAdapter).b(writer, customScalarAdapters, value.customerServiceAddress)
    }
}
