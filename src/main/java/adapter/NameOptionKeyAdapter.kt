package adapter

import a4.d_2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import uk.co.alviro.creditcard.graphql.mycard.type.NameOptionKey

object NameOptionKeyAdapter : Adapter<NameOptionKey> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NameOptionKey {
    // The !! throws a NullPointerException if the reader returns null instead of a string.
    val string = reader.nextString()!!
    return NameOptionKey.safeValueOf(string)
  }

  override fun toJson(
    writer: d_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NameOptionKey,
  ) {
    // This writes the enum's rawValue string, not its Kotlin name.
    writer.n1(value.rawValue)
  }
}
