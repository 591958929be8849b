/*
 * Reads the top-level data object of the most-recent-transactions response into a Data and writes
 * it back, delegating the nested account object to UnstatementedDataAdapter through obj(), which
 * wraps that call in the object's begin and end.
 */
package app.statement.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import creditcard.transactions.query.GetMostRecentTransactionsQuery.Account
import creditcard.transactions.query.GetMostRecentTransactionsQuery.Data
import com.apollographql.apollo3.api.obj

object AccountDataAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var account: Account? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> account = UnstatementedDataAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the object ends before any "account" name is read, account!! throws a
        // NullPointerException and no Data is built.
        return Data(
            account = account!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("account")
        UnstatementedDataAdapter.obj().toJson(writer, customScalarAdapters, value.account)
    }
}
