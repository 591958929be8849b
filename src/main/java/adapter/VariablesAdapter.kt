package adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import creditcard.transactions.query.GetAllStatementsQuery

/**
 * Writes the variables of GetAllStatementsQuery. An absent statementId is left out of the
 * variables JSON altogether; a present null is written as null.
 */
object VariablesAdapter : Adapter<GetAllStatementsQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllStatementsQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAllStatementsQuery) {
        val statementId = value.statementId
        if (statementId is Optional.Present) {
            writer.name("statementId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, statementId)
        }
    }
}
