/*
 * Top-level data adapter for the direct debit update mutation. The "updateDirectDebit" key is read
 * and written through DirectDebitStatusAdapter wrapped by obj(), which opens and closes the nested
 * object so that adapter only sees its status field.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import directdebit.UpdateDirectDebitMutation

object UpdateDirectDebitAdapter : Adapter<UpdateDirectDebitMutation.Data> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDirectDebitMutation.Data {
        var updateDirectDebit: UpdateDirectDebitMutation.UpdateDirectDebit? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> updateDirectDebit = DirectDebitStatusAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The update result is mandatory: when the key is missing, the !! throws
        // NullPointerException.
        return UpdateDirectDebitMutation.Data(updateDirectDebit = updateDirectDebit!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateDirectDebitMutation.Data) {
        writer.name("updateDirectDebit")
        DirectDebitStatusAdapter.obj().toJson(writer, customScalarAdapters, value.updateDirectDebit)
    }

    private val fieldNames = listOf("updateDirectDebit")
}
