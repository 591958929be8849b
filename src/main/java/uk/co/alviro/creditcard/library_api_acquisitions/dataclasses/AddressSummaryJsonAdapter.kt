/*
 * Reads and writes AddressSummary as a JSON object with two required string keys, id and address,
 * using one String adapter from Moshi for both. Unknown keys are skipped. A key that is present
 * with JSON null throws unexpectedNull during the loop, and a key that is absent throws
 * missingProperty after endObject.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class AddressSummaryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressSummary>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "address")

  /**
   * One adapter serves both id and address because both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = StringBuilder(36)
      .append("GeneratedJsonAdapter(").append("AddressSummary").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): AddressSummary {
    reader.beginObject()
    var id: String? = null
    var address: String? = null
    while (reader.hasNext()) {
      // Index 0 is id and index 1 is address, following the order given to options.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("id", "id", reader)
        1 -> address = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("address", "address", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddressSummary(
        id = id ?: throw JsonUtils.missingProperty("id", "id", reader),
        address = address ?: throw JsonUtils.missingProperty("address", "address", reader)
    )
  }

  override fun toJson(writer: JsonWriter, summary: AddressSummary?) {
    if (summary == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both values are non-null, so the output always holds both keys, in the order id then
    // address.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, summary.id)
    writer.name("address")
    stringAdapter.toJson(writer, summary.address)
    writer.endObject()
  }
}
