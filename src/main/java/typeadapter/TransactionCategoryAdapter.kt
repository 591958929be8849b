/*
 * Converts TransactionCategory values to and from their GraphQL JSON strings for Apollo: reading
 * looks the next string up by raw value, and writing emits the value's rawValue.
 */
package typeadapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import uk.co.alviro.creditcard.graphql.transactions.type.TransactionCategory

object TransactionCategoryAdapter : Adapter<TransactionCategory> {
    /**
     * nextString()!! throws NullPointerException if the reader yields null instead of a string.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransactionCategory {
        // Unknown strings map to UNKNOWN__ through fromRawValue.
        return TransactionCategory.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TransactionCategory) {
        writer.value(value.rawValue)
    }
}
