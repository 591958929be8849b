/*
 * Reads and writes a card's name options: the list of choices, the selected key, whether to show a
 * title and what it is, and a customer service address. fromJson collects the five fields in any
 * order and then requires all of them; toJson writes them in RESPONSE_NAMES order. The list
 * elements and the nested address go through OptionAdapter and AddressAdapter2.
 */
package app.graphql.adapters

import adapter.NameOptionKeyAdapter
import app.creditcard.query.MyCardQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import uk.co.alviro.creditcard.graphql.mycard.type.NameOptionKey

object NameOptionsAdapter : Adapter<MyCardQuery.NameOptions> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyCardQuery.NameOptions {
            var options: List<MyCardQuery.Option>? = null
            var selectedOption: NameOptionKey? = null
            var shouldShowTitle: Boolean? = null
            var title: String? = null
            var customerServiceAddress: MyCardQuery.CustomerServiceAddress? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() is applied before list(), so OptionAdapter reads each element of the
                    // JSON array as an object; an empty array gives an empty list, which passes
                    // the !! check.
                    0 -> options = OptionAdapter
                        .obj()
                        .list()
                        .fromJson(reader, customScalarAdapters)
                    1 -> selectedOption = NameOptionKeyAdapter.fromJson(reader, customScalarAdapters)
                    2 -> shouldShowTitle = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> customerServiceAddress = AddressAdapter2
                        .obj()
                        .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing key leaves its variable null, and the matching !! throws
            // NullPointerException; for example, a response with no title fails here.
            return MyCardQuery.NameOptions(
                options = options!!,
                selectedOption = selectedOption!!,
                shouldShowTitle = shouldShowTitle!!,
                title = title!!,
                customerServiceAddress = customerServiceAddress!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyCardQuery.NameOptions) {
            writer.name("options")
            OptionAdapter
                .obj()
                .list()
                .toJson(writer, customScalarAdapters, value.options)
            writer.name("selectedOption")
            NameOptionKeyAdapter.toJson(writer, customScalarAdapters, value.selectedOption)
            writer.name("shouldShowTitle")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldShowTitle)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("customerServiceAddress")
            // AddressAdapter2 writes only field names and values, so obj() opens and closes the
            // address object around it.
            AddressAdapter2
                .obj()
                .toJson(writer, customScalarAdapters, value.customerServiceAddress)
            }

        private val RESPONSE_NAMES = listOf("options", "selectedOption", "shouldShowTitle", "title", "customerServiceAddress")
        }
