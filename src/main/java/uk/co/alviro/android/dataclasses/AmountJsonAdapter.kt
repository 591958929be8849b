/*
 * Converts Amount to and from JSON with Moshi: "value" maps to a non-null Int and "amountType" to
 * a non-null String. Reading throws on an explicit null or an absent key for either field and
 * ignores unknown keys. Writing emits value before amountType.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class AmountJsonAdapter(moshi: Moshi) : JsonAdapter<Amount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "amountType")

  /**
   * javaPrimitiveType gives the primitive int class, so Moshi supplies its int adapter. The !!
   * cannot fail, because Int always has a primitive type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "amountType")

  override fun fromJson(reader: JsonReader): Amount {
    var value: Int? = null
    var amountType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON number that is not a whole integer makes the int adapter throw: for example, 12
        // parses to 12, while 12.5 fails.
        0 -> value = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("value__", "value", reader)
        1 -> amountType = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("amountType", "amountType",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Amount(
        value = value ?: throw JsonUtils.missingProperty("value__", "value", reader),
        amountType = amountType ?: throw JsonUtils.missingProperty("amountType", "amountType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Amount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.name("amountType")
    stringAdapter.toJson(writer, value_.amountType)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("Amount").append(')')
  }
}
