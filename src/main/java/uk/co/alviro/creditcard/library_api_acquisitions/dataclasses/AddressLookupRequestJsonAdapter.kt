/*
 * Converts AddressLookupRequest to and from a JSON object with one postcode key, using Moshi.
 * fromJson skips unknown keys and throws when postcode is absent or null. toJson writes the single
 * key and throws on a null value, so nullable uses need nullSafe().
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressLookupRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressLookupRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("postcode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "postcode")

  /**
   * Capacity 42 matches the built text: 21 characters of prefix, 20 of class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AddressLookupRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): AddressLookupRequest {
    var postcode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> postcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postcode",
            "postcode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is closed before the missing-key check, so the reader has moved past it even when
    // construction then throws.
    reader.endObject()
    return AddressLookupRequest(
        postcode = postcode ?: throw Util.missingProperty("postcode", "postcode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddressLookupRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("postcode")
    stringAdapter.toJson(writer, value_.postcode)
    writer.endObject()
  }
}
