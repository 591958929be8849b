/*
 * Reads and writes a card, and all seven of its fields are optional. fromJson fills local
 * variables as matching keys arrive and builds the Card once selectName returns something outside
 * the list. toJson writes all seven keys in RESPONSE_NAMES order, including the null ones. Nested
 * name options go through NameOptionsAdapter wrapped with obj() and nullable(), and the expiry
 * date goes through DateTimeAdapter.
 */
package app.graphql.adapters

import app.creditcard.query.MyCardQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import datetime.ExpiryDate
import apollo.scalar.DateTimeAdapter

object CardAdapter : Adapter<MyCardQuery.Card> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyCardQuery.Card {
            var cardNumber: String? = null
            var isPendingActivation: Boolean? = null
            var isPrimary: Boolean? = null
            var isFrozen: Boolean? = null
            var canShowCardDetails: Boolean? = null
            var expiryDate: ExpiryDate? = null
            var nameOptions: MyCardQuery.NameOptions? = null
            // Each variable starts null and stays null unless its key appears, so {"isFrozen":
            // true} gives a Card with isFrozen true and the other six fields null.
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> cardNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> isPendingActivation = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> isPrimary = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> isFrozen = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> canShowCardDetails = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // DateTimeAdapter produces an ExpiryDate here; nullable() passes a JSON null
                    // through as null instead of handing it to that adapter.
                    5 -> expiryDate =
                        DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // obj() handles the braces of the nested object, so NameOptionsAdapter only
                    // sees its fields; nullable() sits outside obj(), so a null nameOptions never
                    // tries to open an object.
                    6 -> nameOptions = NameOptionsAdapter
                        .obj()
                        .nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // There is no !! here, unlike the other adapters in this package, so a missing key
            // never makes fromJson throw.
            return MyCardQuery.Card(
                cardNumber = cardNumber,
                isPendingActivation = isPendingActivation,
                isPrimary = isPrimary,
                isFrozen = isFrozen,
                canShowCardDetails = canShowCardDetails,
                expiryDate = expiryDate,
                nameOptions = nameOptions
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyCardQuery.Card) {
            writer.name("cardNumber")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
            writer.name("isPendingActivation")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPendingActivation)
            writer.name("isPrimary")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPrimary)
            writer.name("isFrozen")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFrozen)
            writer.name("canShowCardDetails")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canShowCardDetails)
            writer.name("expiryDate")
            DateTimeAdapter
                .nullable()
                .toJson(writer, customScalarAdapters, value.expiryDate)
            // The key is written even when nameOptions is null, which gives "nameOptions": null
            // rather than leaving the key out.
            writer.name("nameOptions")
            NameOptionsAdapter
                .obj()
                .nullable()
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.nameOptions
                )
            }

        private val RESPONSE_NAMES = listOf("cardNumber", "isPendingActivation", "isPrimary", "isFrozen", "canShowCardDetails", "expiryDate", "nameOptions")
        }
