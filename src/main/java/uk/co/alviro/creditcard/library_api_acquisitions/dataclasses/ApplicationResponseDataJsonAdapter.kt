/*
 * Converts ApplicationResponseData to and from JSON objects with Moshi. fromJson matches each key
 * against the options table, reads its value through one of three sub-adapters, and builds the
 * data class after the object is closed. toJson writes all five fields in a fixed order. The
 * sub-adapters are taken from the Moshi instance once, at construction, and reused on every call.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

internal class ApplicationResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicationResponseData>() {
  /**
   * Key order here fixes the indices that selectName returns, so branches 0 to 4 in fromJson must
   * keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("state", "subState",
      "applicationRef", "creditLimit", "apr")

  /**
   * Shared by state and applicationRef.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "state")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "subState")

  /**
   * Shared by creditLimit and apr.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "creditLimit")

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("ApplicationResponseData").append(')')
  }

  override fun fromJson(reader: JsonReader): ApplicationResponseData {
    reader.beginObject()
    var state: String? = null
    var subState: String? = null
    var applicationRef: String? = null
    var creditLimit: Float? = null
    var apr: Float? = null
    while (reader.hasNext()) {
      // -1 means the key is not in options, so its name and value are skipped and extra fields do
      // not fail parsing. If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required field throws at once and names the field. Only
        // subState may be null.
        0 -> state = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("state",
            "state", reader)
        1 -> subState = nullableStringAdapter.fromJson(reader)
        2 -> applicationRef = stringAdapter.fromJson(reader) ?: throw
            JsonUtils.unexpectedNull("applicationRef", "applicationRef", reader)
        3 -> creditLimit = floatAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("creditLimit",
            "creditLimit", reader)
        4 -> apr = floatAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("apr", "apr",
            reader)
      }
    }
    reader.endObject()
    // Absent required keys are reported only after the whole object has been read. A missing
    // subState stays null.
    return ApplicationResponseData(
        state = state ?: throw JsonUtils.missingProperty("state", "state", reader),
        subState = subState,
        applicationRef = applicationRef ?: throw JsonUtils.missingProperty("applicationRef",
            "applicationRef", reader),
        creditLimit = creditLimit ?: throw JsonUtils.missingProperty("creditLimit", "creditLimit",
            reader),
        apr = apr ?: throw JsonUtils.missingProperty("apr", "apr", reader)
    )
  }

  /**
   * Null input throws instead of writing JSON null. Wrap this adapter with nullSafe() to accept
   * nulls.
   */
  override fun toJson(writer: JsonWriter, value_: ApplicationResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("subState")
    nullableStringAdapter.toJson(writer, value_.subState)
    writer.name("applicationRef")
    stringAdapter.toJson(writer, value_.applicationRef)
    writer.name("creditLimit")
    floatAdapter.toJson(writer, value_.creditLimit)
    writer.name("apr")
    floatAdapter.toJson(writer, value_.apr)
    writer.endObject()
  }
}
