/*
 * Reads and writes the validation result object, whose only key "success" is a non-null boolean
 * handled by BooleanAdapter. ValidateDirectDebitAdapter reaches it through obj().nullable(), so
 * only a present, non-null result object arrives here.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import directdebit.ValidateDirectDebitQuery

object ValidateSuccessAdapter : Adapter<ValidateDirectDebitQuery.ValidateDirectDebitResult> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateDirectDebitQuery.ValidateDirectDebitResult {
        var success: Boolean? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                // BooleanAdapter reads a plain boolean with no null handling, unlike the Nullable
                // adapters used elsewhere.
                0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // An object without "success" leaves the variable null, and the !! throws
        // NullPointerException.
        return ValidateDirectDebitQuery.ValidateDirectDebitResult(success = success!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateDirectDebitQuery.ValidateDirectDebitResult) {
        writer.name("success")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }

    private val fieldNames = listOf("success")
}
