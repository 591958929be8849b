/*
 * Converts between JSON and VerifyUsernameResponse for Moshi, reading a status string and a nested
 * data object and skipping any other keys. Both fields are required: an explicit null fails during
 * reading, and absence fails after the object closes.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated from [JsonClass]-annotated [VerifyUsernameResponse] class at compile-time.
 */
class VerifyUsernameResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyUsernameResponse>() {

  /**
   * Index 0 is status and 1 is data, matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Fetched from Moshi by type, so the nested object is parsed by whichever adapter Moshi resolves
   * for VerifyUsernameResponseData.
   */
  private val verifyUsernameResponseDataAdapter: JsonAdapter<VerifyUsernameResponseData> =
      moshi.adapter(VerifyUsernameResponseData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): VerifyUsernameResponse {
    var status: String? = null
    var data: VerifyUsernameResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("status", "status",
            reader)
        // Error reports label this property data_ while naming the JSON key data.
        1 -> data = verifyUsernameResponseDataAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VerifyUsernameResponse(
        status = status ?: throw JsonUtils.missingProperty("status", "status", reader),
        data = data ?: throw JsonUtils.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Status is written before data, matching the options order.
   */
  override fun toJson(writer: JsonWriter, value: VerifyUsernameResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("data")
    verifyUsernameResponseDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * 44 is the exact result length: 21 for the prefix, 22 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("VerifyUsernameResponse").append(')')
    }
}
