/*
 * Converts a JSON string to an ExpiryDate through ExpiryDate.parse when reading, and writes it
 * back via toString when writing. A JSON null from nextString throws NullPointerException at the
 * !! before parsing.
 */
package apollo.scalar

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import datetime.ExpiryDate

object DateTimeAdapter : Adapter<ExpiryDate> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ExpiryDate {
        val dateText = reader.nextString()!!
        return ExpiryDate.parse(dateText)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ExpiryDate,
    ) {
        writer.value(value.toString())
    }
}
