/*
 * Top-level data adapter for the validate direct debit query, passing its single
 * validateDirectDebit key to ValidateSuccessAdapter. Unlike the other top-level adapters here, the
 * nested result is wrapped by nullable() as well as obj(), so the field may be JSON null or
 * missing.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import directdebit.ValidateDirectDebitQuery

object ValidateDirectDebitAdapter : Adapter<ValidateDirectDebitQuery.ValidateData> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateDirectDebitQuery.ValidateData {
        var validateDirectDebit: ValidateDirectDebitQuery.ValidateDirectDebitResult? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> validateDirectDebit = ValidateSuccessAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Both a JSON null and an absent key produce ValidateData(validateDirectDebit = null), and
        // toJson then writes an explicit null.
        return ValidateDirectDebitQuery.ValidateData(validateDirectDebit = validateDirectDebit)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateDirectDebitQuery.ValidateData) {
        writer.name("validateDirectDebit")
        ValidateSuccessAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.validateDirectDebit)
    }

    private val fieldNames = listOf("validateDirectDebit")
}
