/*
 * Reads and writes one name option as a required id key and a required name string, in the shape
 * NameOptionsAdapter expects for each element of its options list.
 */
package app.graphql.adapters

import adapter.NameOptionKeyAdapter
import app.creditcard.query.MyCardQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import uk.co.alviro.creditcard.graphql.mycard.type.NameOptionKey

object OptionAdapter : Adapter<MyCardQuery.Option> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyCardQuery.Option {
            var id: NameOptionKey? = null
            var name: String? = null
            // Keys can come in either order; any selectName result other than 0 or 1 ends the
            // loop, and the option is built from what was read.
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Uses the same NameOptionKeyAdapter as NameOptions.selectedOption, so both
                    // are read and written the same way.
                    0 -> id = NameOptionKeyAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both fields are required, so {"name": "x"} with no id throws NullPointerException at
            // id!!.
            return MyCardQuery.Option(
                id = id!!,
                name = name!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyCardQuery.Option) {
            writer.name("id")
            NameOptionKeyAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            }

        /**
         * toJson writes "id" and then "name", matching this order.
         */
        private val RESPONSE_NAMES = listOf("id", "name")
        }
