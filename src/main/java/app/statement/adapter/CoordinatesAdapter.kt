package app.statement.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import creditcard.transactions.query.GetMostRecentTransactionsQuery.Coordinates2

/**
 * Latitude and longitude are carried as strings. Nothing here parses them as numbers or checks
 * their range.
 */
object CoordinatesAdapter : Adapter<Coordinates2> {
    private val RESPONSE_NAMES = listOf("latitude", "longitude")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Coordinates2 {
        var latitude: String? = null
        var longitude: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> latitude = Adapters.i.fromJson(reader, customScalarAdapters)
                1 -> longitude = Adapters.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields may be null, so an empty object still builds a Coordinates2.
        return Coordinates2(
            latitude = latitude,
            longitude = longitude
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Coordinates2) {
        writer.name("latitude")
        Adapters.i.toJson(writer, customScalarAdapters, value.latitude)
        writer.name("longitude")
        Adapters.i.toJson(writer, customScalarAdapters, value.longitude)
    }
}
