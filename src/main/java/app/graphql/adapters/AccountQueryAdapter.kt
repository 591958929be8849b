/*
 * Turns the top-level MyCardQuery response JSON into its Data and back, passing the single
 * "account" field to OrganisationAdapter. fromJson expects the reader to be inside the response
 * object already, and toJson expects the writer to be inside one already, because neither method
 * opens or closes it.
 */
package app.graphql.adapters

import app.creditcard.query.MyCardQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object AccountQueryAdapter : Adapter<MyCardQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyCardQuery.Data {
            var account: MyCardQuery.Account? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() makes the nested adapter open and close the account object itself.
                    0 -> account = OrganisationAdapter
                        .obj()
                        .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // "account" is required: if the key never appears, account stays null and account!!
            // throws NullPointerException.
            return MyCardQuery.Data(
                account = account!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyCardQuery.Data) {
            writer.name("account")
            OrganisationAdapter
                .obj()
                .toJson(writer, customScalarAdapters, value.account)
            }

        private val RESPONSE_NAMES = listOf("account")
        }
