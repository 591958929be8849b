/*
 * Reads and writes a customer service address as four required string fields: line1, line2, city
 * and postCode. NameOptionsAdapter uses it through obj(), so the reader and writer are already
 * inside the address object when these methods run.
 */
package app.graphql.adapters

import app.creditcard.query.MyCardQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AddressAdapter2 : Adapter<MyCardQuery.CustomerServiceAddress> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyCardQuery.CustomerServiceAddress {
            var line1: String? = null
            var line2: String? = null
            var city: String? = null
            var postCode: String? = null
            loop@while (true) {
                // selectName maps the key to its index in RESPONSE_NAMES, so fields can arrive in
                // any order; any result outside 0 to 3 ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> line1 = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> line2 = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> postCode = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Every field is required: an address without, say, postCode reaches postCode!! with
            // null and throws NullPointerException.
            return MyCardQuery.CustomerServiceAddress(
                line1 = line1!!,
                line2 = line2!!,
                city = city!!,
                postCode = postCode!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyCardQuery.CustomerServiceAddress) {
            writer.name("line1")
            StringAdapter.toJson(writer, customScalarAdapters, value.line1)
            writer.name("line2")
            StringAdapter.toJson(writer, customScalarAdapters, value.line2)
            writer.name("city")
            StringAdapter.toJson(writer, customScalarAdapters, value.city)
            writer.name("postCode")
            StringAdapter.toJson(writer, customScalarAdapters, value.postCode)
            }

        /**
         * toJson writes the names in this same order, and each entry's index must match its branch
         * in fromJson.
         */
        private val RESPONSE_NAMES = listOf("line1", "line2", "city", "postCode")
        }
