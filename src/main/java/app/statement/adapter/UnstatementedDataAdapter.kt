/*
 * Reads the account object of the most-recent-transactions response into an Account and writes it
 * back. Its single required field, unstatemented, is delegated to UnstatementedAdapter wrapped in
 * obj(), and AccountDataAdapter reaches this adapter the same way.
 */
package app.statement.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import creditcard.transactions.query.GetMostRecentTransactionsQuery.Account
import creditcard.transactions.query.GetMostRecentTransactionsQuery.Unstatemented
import com.apollographql.apollo3.api.obj

object UnstatementedDataAdapter : Adapter<Account> {
    private val RESPONSE_NAMES = listOf("unstatemented")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account {
        var unstatemented: Unstatemented? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> unstatemented = UnstatementedAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the object ends without an "unstatemented" name, unstatemented!! throws a
        // NullPointerException and no Account is built.
        return Account(
            unstatemented = unstatemented!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Account) {
        writer.name("unstatemented")
        UnstatementedAdapter.obj().toJson(writer, customScalarAdapters, value.unstatemented)
    }
}
