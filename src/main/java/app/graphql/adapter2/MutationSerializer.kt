/*
 * Serializes the variables of the direct debit update mutation for Apollo. It writes one "input"
 * field, which holds a nested bankDetails object with the account number and sort code, then
 * amountType as its raw string, then otherAmount. Reading is not supported, and fromJson always
 * throws.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import directdebit.UpdateDirectDebitMutation

/**
 * Writes the input variable of UpdateDirectDebitMutation as a DirectDebitData input object.
 */
object MutationSerializer : Adapter<UpdateDirectDebitMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDirectDebitMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateDirectDebitMutation) {
        val input = value.input
        // Only a field name and its object are written, with no outer braces, so the caller must
        // already have begun the variables object and must end it.
        writer.name("input")
        writer.beginObject()
        writer.name("bankDetails")
        writer.beginObject()
        writer.name("bankAccountNumber").value(input.bankDetails.bankAccountNumber)
        writer.name("sortCode").value(input.bankDetails.sortCode)
        writer.endObject()
        writer.name("amountType").value(input.amountType.rawValue)
        writer.name("otherAmount").value(input.otherAmount)
        writer.endObject()
    }
}
