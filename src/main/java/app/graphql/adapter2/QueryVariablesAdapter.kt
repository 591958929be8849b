/*
 * Writes the variables of the bank details validation query as one "input" field holding the
 * account number and sort code. Like MutationSerializer, it emits no outer braces, so the caller
 * opens and closes the enclosing object.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import directdebit.ValidateDirectDebitQuery

/**
 * Writes the input variable of ValidateDirectDebitQuery as a BankDetails input object.
 */
object QueryVariablesAdapter {
    fun together(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateDirectDebitQuery) {
        writer.name("input")
        writer.beginObject()
        writer.name("bankAccountNumber").value(value.input.bankAccountNumber)
        writer.name("sortCode").value(value.input.sortCode)
        writer.endObject()
    }
}
