/*
 * Handles the productDetails object, which holds one optional boolean. The JSON key is
 * "isOwnBrand" while the model property is ownBrand, so reading matches against fieldNames and
 * writing uses the same literal key.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import directdebit.AccountDirectDebitQuery

object OwnBrandAdapter : Adapter<AccountDirectDebitQuery.ProductDetails> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountDirectDebitQuery.ProductDetails {
        var ownBrand: Boolean? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> ownBrand = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // No !! here: an absent or null isOwnBrand gives ProductDetails(ownBrand = null) instead
        // of failing.
        return AccountDirectDebitQuery.ProductDetails(ownBrand = ownBrand)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountDirectDebitQuery.ProductDetails) {
        writer.name("isOwnBrand")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ownBrand)
    }

    /**
     * Keeps the JSON spelling, not the property name, because selectName compares against the keys
     * as they appear in the response.
     */
    private val fieldNames = listOf("isOwnBrand")
}
