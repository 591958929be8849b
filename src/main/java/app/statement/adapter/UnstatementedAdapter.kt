/*
 * Converts the unstatemented part of GetMostRecentTransactionsQuery between JSON and model
 * objects. UnstatementedAdapter reads the transactions array and hands each element to
 * RecentTransactionAdapter. That adapter reads nine names, passing dates to DateTimeAdapter, the
 * category to TransactionCategoryAdapter and enriched to CardAdapter. Writing follows the same
 * path in reverse and emits every name.
 */
package app.statement.adapter

import apollo.scalar.DateTimeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import creditcard.transactions.query.GetMostRecentTransactionsQuery.Enriched
import creditcard.transactions.query.GetMostRecentTransactionsQuery.Transaction
import creditcard.transactions.query.GetMostRecentTransactionsQuery.Unstatemented
import datetime.ExpiryDate
import typeadapter.TransactionCategoryAdapter
import uk.co.alviro.creditcard.graphql.transactions.type.TransactionCategory

/**
 * Maps the unstatemented block of GetMostRecentTransactionsQuery: its required, non-null list of
 * transactions.
 */
object UnstatementedAdapter : Adapter<Unstatemented> {
    /**
     * There is only one name, so selectName gives 0 for "transactions" and any other index ends
     * the loop.
     */
    private val RESPONSE_NAMES = listOf("transactions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Unstatemented {
        // The variable starts as null, so an absent list can be told apart from an empty array,
        // which reads as an empty list.
        var transactions: List<Transaction>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // list() reads the JSON array element by element, and each element goes through
                // RecentTransactionAdapter as an object.
                0 -> transactions = RecentTransactionAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // transactions!! throws NullPointerException when the name never arrived, so a response
        // without the list fails here instead of producing an empty block.
        return Unstatemented(
            transactions = transactions!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Unstatemented) {
        writer.name("transactions")
        // The list is written through the same element adapter, so every transaction goes out with
        // all nine names.
        RecentTransactionAdapter.obj().list().toJson(writer, customScalarAdapters, value.transactions)
    }
}

/**
 * Maps one recent transaction, the same way TransactionAdapter maps a statement transaction.
 */
private object RecentTransactionAdapter : Adapter<Transaction> {
    /**
     * A name's index here selects the branch below, from "amount" at 0 to "enriched" at 8. Keep
     * both in step.
     */
    private val RESPONSE_NAMES = listOf("amount", "co2Kg", "description", "effectiveDate", "exchangeRate", "postDate", "referenceNumber", "transactionCategory", "enriched")

    /**
     * Fills one local for each name that selectName reports and builds the Transaction after the
     * loop. Names may arrive in any order, and a repeated name keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Transaction {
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
                // amount is read with DoubleAdapter, which has no nullable wrapper, while co2Kg
                // and exchangeRate use NullableDoubleAdapter.
                0 -> amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> co2Kg = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // effectiveDate and postDate are read through the same DateTimeAdapter, but only
                // effectiveDate is forced non-null when the object is built.
                3 -> effectiveDate = DateTimeAdapter.fromJson(reader, customScalarAdapters)
                4 -> exchangeRate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                // nullable() turns a JSON null into null before DateTimeAdapter is reached, so
                // postDate may be null in the response.
                5 -> postDate = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                6 -> referenceNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // TransactionCategoryAdapter decodes the category, so it defines which values are
                // accepted.
                7 -> transactionCategory = TransactionCategoryAdapter.fromJson(reader, customScalarAdapters)
                // enriched is read by CardAdapter wrapped in obj() and nullable(), so a JSON null
                // leaves enriched null.
                8 -> enriched = CardAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing amount, effectiveDate or transactionCategory throws NullPointerException here.
        // The nullable fields pass through as read.
        return Transaction(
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
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Transaction) {
        writer.name("amount")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
        writer.name("co2Kg")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.co2Kg)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("effectiveDate")
        // effectiveDate is written without a nullable wrapper, matching its non-null field.
        DateTimeAdapter.toJson(writer, customScalarAdapters, value.effectiveDate)
        writer.name("exchangeRate")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.exchangeRate)
        writer.name("postDate")
        // postDate keeps the nullable wrapper, so a null value is written as JSON null.
        DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.postDate)
        writer.name("referenceNumber")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.referenceNumber)
        writer.name("transactionCategory")
        // The category is written by the same adapter that decoded it, so reading and writing
        // share one mapping.
        TransactionCategoryAdapter.toJson(writer, customScalarAdapters, value.transactionCategory)
        writer.name("enriched")
        // A null enriched is written as JSON null, and a present one goes back through
        // CardAdapter.
        CardAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.enriched)
    }
}
