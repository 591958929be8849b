/*
 * Converts the enriched part of a transaction in the most-recent-transactions response to an
 * Enriched and back: a card number plus optional merchant and receipt objects. The nested objects
 * go through MerchantAdapter and ReceiptAdapter, each wrapped first in obj(), which supplies the
 * object's braces, and then in nullable(), which reads a JSON null as a Kotlin null and writes
 * null for a null value.
 */
package app.statement.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import creditcard.transactions.query.GetMostRecentTransactionsQuery.Enriched
import creditcard.transactions.query.GetMostRecentTransactionsQuery.Merchant
import creditcard.transactions.query.GetMostRecentTransactionsQuery.Receipt
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CardAdapter : Adapter<Enriched> {
    private val RESPONSE_NAMES = listOf("cardNumber", "merchant", "receipt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Enriched {
        var cardNumber: String? = null
        var merchant: Merchant? = null
        var receipt: Receipt? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cardNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> merchant = MerchantAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> receipt = ReceiptAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No field is forced with !!, so an enriched object that lacks any of the three names
        // still yields an Enriched with those fields null.
        return Enriched(
            cardNumber = cardNumber,
            merchant = merchant,
            receipt = receipt
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Enriched) {
        writer.name("cardNumber")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
        writer.name("merchant")
        MerchantAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.merchant)
        writer.name("receipt")
        ReceiptAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.receipt)
    }
}
