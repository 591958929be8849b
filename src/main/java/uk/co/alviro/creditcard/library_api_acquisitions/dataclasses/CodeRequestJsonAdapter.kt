/*
 * Reads and writes CodeRequest as a JSON object keyed passcode and userId. passcode uses a
 * non-null String adapter and must be present and non-null. userId uses a nullable adapter, so
 * either a JSON null or a missing key leaves it null.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CodeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CodeRequest>() {
  /**
   * selectName maps passcode to 0, userId to 1 and any other key to -1, which is then skipped
   * together with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("passcode", "userId")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "passcode")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  override fun fromJson(reader: JsonReader): CodeRequest {
    var passcode: String? = null
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> passcode = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("passcode",
            "passcode", reader)
        1 -> userId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For a key that appears more than once, the last value read is the one kept.
    return CodeRequest(
        passcode ?: throw JsonUtils.missingProperty("passcode", "passcode", reader),
        userId
    )
  }

  override fun toJson(writer: JsonWriter, value: CodeRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passcode")
    stringAdapter.toJson(writer, value.passcode)
    writer.name("userId")
    // With the writer's serializeNulls off, a null userId drops the key entirely; otherwise JSON
    // null is written.
    nullableStringAdapter.toJson(writer, value.userId)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CodeRequest").append(')') }
}
