/*
 * Converts PendingAuthorisationTransactionsResponse to and from a JSON object whose single key,
 * authorisationPendingTransaction, holds an optional PendingTransaction. Parsing never fails for a
 * missing value: an absent key or a JSON null both produce a response with a null transaction.
 * Only the structure of the nested object is checked, by Moshi's PendingTransaction adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PendingAuthorisationTransactionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PendingAuthorisationTransactionsResponse>() {

    private val options = JsonReader.Options.of("authorisationPendingTransaction")
    private val nullablePendingTransactionAdapter = moshi.adapter<PendingTransaction?>(PendingTransaction::class.java, emptySet(), "authorisationPendingTransaction")

    override fun fromJson(reader: JsonReader): PendingAuthorisationTransactionsResponse {
        var authorisationPendingTransaction: PendingTransaction? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key is repeated, the last occurrence replaces any earlier value.
                0 -> authorisationPendingTransaction = nullablePendingTransactionAdapter.fromJson(reader)
                -1 -> {
                    // Every other key is skipped with its value, so an object with only unknown
                    // keys still parses to a null transaction.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PendingAuthorisationTransactionsResponse(
                authorisationPendingTransaction
        )
    }

    override fun toJson(writer: JsonWriter, response: PendingAuthorisationTransactionsResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authorisationPendingTransaction")
        // The key is always emitted, and a null transaction is passed to the nullable adapter as
        // is.
        nullablePendingTransactionAdapter.toJson(writer, response.authorisationPendingTransaction)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 62 is 21 for the prefix, plus 40 for the class name, plus 1 for the
        // closing bracket.
        return buildString(62) {
            append("GeneratedJsonAdapter(")
            append("PendingAuthorisationTransactionsResponse")
            append(')')
        }
    }
}
