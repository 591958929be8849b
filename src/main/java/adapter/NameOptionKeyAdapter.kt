/*
 * Converts NameOptionKey values to and from JSON strings: reading takes the next string and maps
 * it with fromRawValue, and writing emits the value's rawValue.
 */
package adapter

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import uk.co.alviro.creditcard.graphql.mycard.type.NameOptionKey

object NameOptionKeyAdapter : Adapter<NameOptionKey> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NameOptionKey {
    // The !! throws if nextString returns null.
    val string = reader.nextString()!!
    return NameOptionKey.fromRawValue(string)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NameOptionKey,
  ) {
    writer.value(value.rawValue)
  }
}
