/*
 * Converts the DirectDebitStatusKey enum to and from its GraphQL string form for Apollo. It reads
 * with fromRawValue and writes rawValue.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import uk.co.alviro.creditcard.graphql.directdebit.type.DirectDebitStatusKey

object DirectDebitStatusKeyAdapter : Adapter<DirectDebitStatusKey> {
    /**
     * The !! turns a JSON null into a NullPointerException, so this adapter suits only non-null
     * fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DirectDebitStatusKey {
        // Unknown strings map to UNKNOWN__ through fromRawValue.
        return DirectDebitStatusKey.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DirectDebitStatusKey) {
        writer.value(value.rawValue)
    }
}
