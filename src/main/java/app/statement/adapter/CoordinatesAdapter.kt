/*
 * Reads a coordinates object of the most-recent-transactions response into a Coordinates and
 * writes it back. Latitude and longitude are kept as nullable strings, not parsed as numbers.
 */
package app.statement.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import creditcard.transactions.query.GetMostRecentTransactionsQuery.Coordinates
import com.apollographql.apollo3.api.NullableStringAdapter

object CoordinatesAdapter : Adapter<Coordinates> {
    /**
     * In the result of selectName, index 0 is latitude and index 1 is longitude, which matches the
     * when branches below.
     */
    private val RESPONSE_NAMES = listOf("latitude", "longitude")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Coordinates {
        var latitude: String? = null
        var longitude: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> latitude = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> longitude = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields may be null, so an empty object still builds a Coordinates.
        return Coordinates(
            latitude = latitude,
            longitude = longitude
        )
    }

    /**
     * Writes both names every time and emits JSON null for a missing value, so the caller must
     * already have begun the enclosing object, as obj() in MerchantAdapter does.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Coordinates) {
        writer.name("latitude")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.latitude)
        writer.name("longitude")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
}
