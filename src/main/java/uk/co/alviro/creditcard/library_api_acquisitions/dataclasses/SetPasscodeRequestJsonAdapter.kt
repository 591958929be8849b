/*
 * Converts SetPasscodeRequest to and from a JSON object with Moshi. userId uses a nullable String
 * adapter and passCode a non-null one, so only passCode is required: it throws on a JSON null or
 * when absent.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

/**
 * This class can be used with Moshi to convert JSON to and from the object
 * [uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.SetPasscodeRequest].
 */
class SetPasscodeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetPasscodeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "passCode")

  /**
   * Rejecting null for passCode comes from the elvis checks in fromJson, not from the adapter
   * itself.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "passCode")

  public override fun toString(): String {
    // The capacity of 40 is the 21-character prefix, 18 for the class name and the closing
    // bracket.
    return buildString(40) {
      append("GeneratedJsonAdapter(").append("SetPasscodeRequest").append(')')
    }
  }

  public override fun fromJson(reader: JsonReader): SetPasscodeRequest {
    var userId: String? = null
    var passCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent or null userId leaves the object with a null userId.
        0 -> userId = nullableStringAdapter.fromJson(reader)
        1 -> passCode = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("passCode",
            "passCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SetPasscodeRequest(
        userId = userId,
        passCode = passCode ?: throw JsonUtils.missingProperty("passCode", "passCode", reader)
    )
  }

  /**
   * Writing a null value throws, so callers must wrap the adapter with nullSafe to allow it.
   */
  public override fun toJson(writer: JsonWriter, value_: SetPasscodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("passCode")
    stringAdapter.toJson(writer, value_.passCode)
    writer.endObject()
  }
}
