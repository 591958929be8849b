/*
 * Converts between SpendingCapResponseWrapper and a JSON object with "status" and "data" keys,
 * passing the "data" object to Moshi's SpendingCapResponse adapter. fromJson reads the keys in any
 * order into nullable locals and builds the wrapper only when both are set, while toJson writes
 * status first and then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class SpendingCapResponseWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<SpendingCapResponseWrapper>() {
  /**
   * selectName returns the index of the matching name here, so 0 means "status" and 1 means
   * "data", and any reordering must be matched in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "status")

  private val spendingCapResponseAdapter: JsonAdapter<SpendingCapResponse> =
      moshi.adapter(SpendingCapResponse::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): SpendingCapResponseWrapper {
    reader.beginObject()
    var status: String? = null
    var data_: SpendingCapResponse? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once, and a repeated key overwrites the earlier value.
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("status", "status", reader)
        1 -> data_ = spendingCapResponseAdapter.fromJson(reader) ?:
            throw JsonUtils.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a nested object or array whole, so unknown keys never derail
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is only checked after the object closes, so an object lacking "data" fails here.
    return SpendingCapResponseWrapper(
        status = status ?: throw JsonUtils.missingProperty("status", "status", reader),
        data = data_ ?: throw JsonUtils.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SpendingCapResponseWrapper?) {
    if (value_ == null) {
      // Nullable values need the nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    spendingCapResponseAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 48 is the exact length of the result: 21 characters of prefix, 26 of class name, 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("SpendingCapResponseWrapper").append(')')
  }
}
