/*
 * Maps the account object to and from JSON by handing each of its three keys to another adapter.
 * boostAmount goes to NullableDoubleAdapter, productDetails to OwnBrandAdapter and accountHolder
 * to NameAdapter; the last two are wrapped by obj() for the braces and by nullable() for JSON
 * null.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import directdebit.AccountDirectDebitQuery

object AccountSummaryAdapter: Adapter<AccountDirectDebitQuery.Account> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountDirectDebitQuery.Account {
        var boostAmount: Double? = null
        var productDetails: AccountDirectDebitQuery.ProductDetails? = null
        var accountHolder: AccountDirectDebitQuery.AccountHolder? = null

        // Each recognised key fills its slot by its index in fieldNames. A repeated key keeps the
        // last value and a missing key leaves null, so {"boostAmount": 2.5, "productDetails":
        // null} yields Account(2.5, null, null).
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> boostAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> productDetails = OwnBrandAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> accountHolder = NameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AccountDirectDebitQuery.Account(boostAmount, productDetails, accountHolder)
    }

    /**
     * Writes all three keys every time, emitting JSON null for absent values so the output always
     * has the same shape.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountDirectDebitQuery.Account) {
        writer.name("boostAmount")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.boostAmount)
        writer.name("productDetails")
        OwnBrandAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.productDetails)
        writer.name("accountHolder")
        NameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.accountHolder)
    }

    private val fieldNames = listOf("boostAmount", "productDetails", "accountHolder")
}
