package app.statement.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import creditcard.transactions.query.GetAllStatementsQuery.Enriched
import creditcard.transactions.query.GetAllStatementsQuery.Transaction2
import datetime.ExpiryDate
import scalar.DateTimeAdapter
import typeadapter.TransactionCategoryAdapter
import uk.co.alviro.creditcard.graphql.transactions.type.TransactionCategory

/**
 * Maps one transaction entry. Only amount, effectiveDate and transactionCategory are required; the
 * other six may be absent and stay null.
 */
object TransactionAdapter : Adapter<Transaction2> {
    /**
     * A name's index here selects the branch below, from "amount" at 0 to "enriched" at 8. Keep
     * both in step.
     */
    private val RESPONSE_NAMES = listOf("amount", "co2Kg", "description", "effectiveDate", "exchangeRate", "postDate", "referenceNumber", "transactionCategory", "enriched")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Transaction2 {
        var amount: Double? = null
        var co2Kg: Double? = null
        var description: String? = null
        var effectiveDate: ExpiryDate? = null
        var exchangeRate: Double? = null
        var postDate: ExpiryDate? = null
        var referenceNumber: String? = null
        var transactionCategory: TransactionCategory? = null
        var enriched: Enriched? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> amount = Adapters.c.fromJson(reader, customScalarAdapters)
                1 -> co2Kg = Adapters.j.fromJson(reader, customScalarAdapters)
                2 -> description = Adapters.i.fromJson(reader, customScalarAdapters)
                // effectiveDate and postDate are read through the same DateTimeAdapter, but only
                // effectiveDate is forced non-null when the object is built.
                3 -> effectiveDate = DateTimeAdapter.fromJson(reader, customScalarAdapters)
                4 -> exchangeRate = Adapters.j.fromJson(reader, customScalarAdapters)
                5 -> postDate = Adapters.b(DateTimeAdapter).fromJson(reader, customScalarAdapters)
                6 -> referenceNumber = Adapters.i.fromJson(reader, customScalarAdapters)
                // TransactionCategoryAdapter decodes the category, so it defines which values are
                // accepted.
                7 -> transactionCategory = TransactionCategoryAdapter.fromJson(reader, customScalarAdapters)
                8 -> enriched = Adapters.b(Adapters.d(EnrichmentAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing amount, effectiveDate or transactionCategory throws NullPointerException here.
        // The nullable fields pass through as read.
        return Transaction2(
            amount = amount!!,
            co2Kg = co2Kg,
            description = description,
            effectiveDate = effectiveDate!!,
            exchangeRate = exchangeRate,
            postDate = postDate,
            referenceNumber = referenceNumber,
            transactionCategory = transactionCategory!!,
            enriched = enriched
        )
    }

    /**
     * Every one of the nine names is written in list order, whatever its value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Transaction2) {
        writer.name("amount")
        Adapters.c.toJson(writer, customScalarAdapters, value.amount)
        writer.name("co2Kg")
        Adapters.j.toJson(writer, customScalarAdapters, value.co2Kg)
        writer.name("description")
        Adapters.i.toJson(writer, customScalarAdapters, value.description)
        writer.name("effectiveDate")
        DateTimeAdapter.toJson(writer, customScalarAdapters, value.effectiveDate)
        writer.name("exchangeRate")
        Adapters.j.toJson(writer, customScalarAdapters, value.exchangeRate)
        writer.name("postDate")
        Adapters.b(DateTimeAdapter).toJson(writer, customScalarAdapters, value.postDate)
        writer.name("referenceNumber")
        Adapters.i.toJson(writer, customScalarAdapters, value.referenceNumber)
        writer.name("transactionCategory")
        TransactionCategoryAdapter.toJson(writer, customScalarAdapters, value.transactionCategory)
        writer.name("enriched")
        Adapters.b(Adapters.d(EnrichmentAdapter, false)).toJson(writer, customScalarAdapters, value.enriched)
    }
}
