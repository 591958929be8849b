/*
 * Converts one statement from the all-statements response to a Statement and back, and requires
 * all five fields: four plain strings and a list of transactions. The transactions array is read
 * by wrapping TransactionAdapter in obj() for each element's braces and then in list() for the
 * array itself. Each element becomes one Transaction, kept in array order.
 */
package app.statement.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import creditcard.transactions.query.GetAllStatementsQuery.Statement
import creditcard.transactions.query.GetAllStatementsQuery.Transaction
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object StatementAdapter : Adapter<Statement> {
    private val RESPONSE_NAMES = listOf("category", "statementDate", "statementId", "occurrenceId", "transactions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Statement {
        var category: String? = null
        var statementDate: String? = null
        var statementId: String? = null
        var occurrenceId: String? = null
        var transactions: List<Transaction>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Unlike NullableStringAdapter, StringAdapter does not accept a JSON null, so a
                // null category, date or id fails while it is being read rather than at the !!
                // checks below.
                0 -> category = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> statementDate = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> statementId = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> occurrenceId = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> transactions = TransactionAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Every field is required, so if any of the five names is missing from the object, its !!
        // throws a NullPointerException. An empty transactions array is accepted and gives an
        // empty list.
        return Statement(
            category = category!!,
            statementDate = statementDate!!,
            statementId = statementId!!,
            occurrenceId = occurrenceId!!,
            transactions = transactions!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Statement) {
        writer.name("category")
        StringAdapter.toJson(writer, customScalarAdapters, value.category)
        writer.name("statementDate")
        StringAdapter.toJson(writer, customScalarAdapters, value.statementDate)
        writer.name("statementId")
        StringAdapter.toJson(writer, customScalarAdapters, value.statementId)
        writer.name("occurrenceId")
        StringAdapter.toJson(writer, customScalarAdapters, value.occurrenceId)
        writer.name("transactions")
        TransactionAdapter.obj().list().toJson(writer, customScalarAdapters, value.transactions)
    }
}
