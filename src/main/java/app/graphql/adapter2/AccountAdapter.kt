/*
 * Reads and writes the top-level data of the account direct debit query. Its single "account" key
 * is handed to AccountSummaryAdapter wrapped by obj(), which opens and closes the nested JSON
 * object around it. Both directions rely on the caller having already opened the enclosing object.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import directdebit.AccountDirectDebitQuery

object AccountAdapter : Adapter<AccountDirectDebitQuery.Data> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AccountDirectDebitQuery.Data {
        var account: AccountDirectDebitQuery.Account? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> account = AccountSummaryAdapter.obj().fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        // A response without "account" leaves the variable null, so the !! throws
        // NullPointerException instead of building partial data.
        return AccountDirectDebitQuery.Data(
            account = account!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AccountDirectDebitQuery.Data
    ) {
        writer.name("account")
        AccountSummaryAdapter.obj().toJson(writer, customScalarAdapters, value.account)
    }

    private val fieldNames = listOf("account")
}
