/*
 * Converts the mutation's updateDirectDebit result object, whose single "status" key is parsed and
 * written by DirectDebitStatusKeyAdapter from the app.graphql.adapter package.
 * UpdateDirectDebitAdapter calls it through obj(), which supplies the surrounding braces, so this
 * adapter only handles the status field itself.
 */
package app.graphql.adapter2

import app.graphql.adapter.DirectDebitStatusKeyAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import directdebit.UpdateDirectDebitMutation
import uk.co.alviro.creditcard.graphql.directdebit.type.DirectDebitStatusKey

object DirectDebitStatusAdapter : Adapter<UpdateDirectDebitMutation.UpdateDirectDebit> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDirectDebitMutation.UpdateDirectDebit {
        var status: DirectDebitStatusKey? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> status = DirectDebitStatusKeyAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The status is required: if "status" never appears, the variable stays null and the !!
        // throws NullPointerException.
        return UpdateDirectDebitMutation.UpdateDirectDebit(status = status!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateDirectDebitMutation.UpdateDirectDebit) {
        writer.name("status")
        DirectDebitStatusKeyAdapter.toJson(writer, customScalarAdapters, value.status)
    }

    /**
     * The position of "status" here is the index 0 that fromJson matches on.
     */
    private val fieldNames = listOf("status")
}
