/*
 * Reads and writes a recent transaction's receipt. fromJson collects the two known names in any
 * order, and toJson writes both names back in list order.
 */
package app.statement.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import creditcard.transactions.query.GetMostRecentTransactionsQuery.Receipt

/**
 * Maps the receipt of a recent transaction. expires is a DateTime scalar with no custom adapter,
 * so it is kept as the raw JSON value.
 */
object ReceiptAdapter : Adapter<Receipt> {
    /**
     * selectName returns a name's index in this list, and that index picks the branch in fromJson.
     */
    private val RESPONSE_NAMES = listOf("url", "expires")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Receipt {
        var url: String? = null
        var expires: Any? = null

        // The loop stops on any index other than 0 or 1; a repeated name keeps the last value
        // read, and a missing one stays null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> expires = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are nullable, so an empty object still gives a Receipt with url and expires
        // set to null.
        return Receipt(
            url = url,
            expires = expires
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Receipt) {
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        // expires is written back through the same untyped adapter, so it goes out in the form it
        // was read.
        writer.name("expires")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expires)
    }
}
