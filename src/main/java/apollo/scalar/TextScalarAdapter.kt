/*
 * Converts a JSON string to a DateTime through DateTime.parse when reading, and writes it back via
 * toString when writing. A JSON null from nextString throws NullPointerException at the !! before
 * parsing.
 */
package apollo.scalar

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import datetime.DateTime

object TextScalarAdapter : Adapter<DateTime> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DateTime {
        val dataText = reader.nextString()!!
        return DateTime.parse(dataText)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DateTime,
    ) {
        writer.value(value.toString())
    }
}
