/*
 * Parses and writes the account holder object, with two optional string keys handled by
 * NullableStringAdapter. AccountSummaryAdapter reaches it through obj().nullable(), so a JSON null
 * holder never gets to fromJson, and the braces are opened and closed outside this adapter.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import directdebit.AccountDirectDebitQuery

object NameAdapter : Adapter<AccountDirectDebitQuery.AccountHolder> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountDirectDebitQuery.AccountHolder {

        var fullName: String? = null
        var firstName: String? = null

        // Index 0 fills fullName and index 1 fills firstName. Either may be absent or null and the
        // object still builds, so an input holding only firstName yields AccountHolder(null, that
        // value).
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> fullName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AccountDirectDebitQuery.AccountHolder(fullName, firstName)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountDirectDebitQuery.AccountHolder) {
        writer.name("fullName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullName)
        writer.name("firstName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    }

    private val fieldNames = listOf("fullName", "firstName")
}
