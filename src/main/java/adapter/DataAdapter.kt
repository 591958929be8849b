/*
 * Parses the GetAllStatementsQuery response, where Data holds a required account and the account
 * holds a required list of statements, and writes it back in the same shape. DataAdapter reads
 * account through the private AccountAdapter, which reads each list element through
 * StatementAdapter. Neither level wraps its adapter in nullable(), so a JSON null or a missing key
 * at either level fails the parse.
 */
package adapter

import app.statement.adapter.StatementAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import creditcard.transactions.query.GetAllStatementsQuery

/**
 * Top-level Data of GetAllStatementsQuery: account { statements { ... } }, where the account and
 * its list of statements are required.
 */
object DataAdapter : Adapter<GetAllStatementsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllStatementsQuery.Data {
        var account: GetAllStatementsQuery.Account? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> account = AccountAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the "account" key never appeared, account!! throws NullPointerException.
        return GetAllStatementsQuery.Data(account = account!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAllStatementsQuery.Data) {
        writer.name("account")
        AccountAdapter.obj().toJson(writer, customScalarAdapters, value.account)
    }

    private val RESPONSE_NAMES = listOf("account")

    private object AccountAdapter : Adapter<GetAllStatementsQuery.Account> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllStatementsQuery.Account {
            var statements: List<GetAllStatementsQuery.Statement>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() reads a JSON array element by element, so an empty array gives an
                    // empty list, not null.
                    0 -> statements = StatementAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing "statements" key makes this !! throw, the same way account does above.
            return GetAllStatementsQuery.Account(statements = statements!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAllStatementsQuery.Account) {
            writer.name("statements")
            StatementAdapter.obj().list().toJson(writer, customScalarAdapters, value.statements)
        }

        private val RESPONSE_NAMES = listOf("statements")
    }
}
