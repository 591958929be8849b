/*
 * Converts CodeAndPhoneNumber to and from a JSON object with the string keys passcode and
 * mobileNumber, sharing one String adapter for both. Reading stores each value in a local nullable
 * variable and builds the object only after the closing brace. Writing always emits both keys in
 * the same order.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CodeAndPhoneNumberJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CodeAndPhoneNumber>() {
  /**
   * Order matters: selectName returns 0 for passcode, 1 for mobileNumber and -1 for any other key.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("passcode", "mobileNumber")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "passcode")

  override fun fromJson(reader: JsonReader): CodeAndPhoneNumber {
    var passcode: String? = null
    var mobileNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key given as JSON null fails here at once, while a repeated key simply overwrites the
        // earlier value.
        0 -> passcode = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("passcode",
            "passcode", reader)
        1 -> mobileNumber = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("mobileNumber",
            "mobileNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object is only detected here, after endObject has consumed the whole
    // object.
    return CodeAndPhoneNumber(
        passcode ?: throw JsonUtils.missingProperty("passcode", "passcode", reader),
        mobileNumber ?: throw JsonUtils.missingProperty("mobileNumber", "mobileNumber", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CodeAndPhoneNumber?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passcode")
    stringAdapter.toJson(writer, value.passcode)
    writer.name("mobileNumber")
    stringAdapter.toJson(writer, value.mobileNumber)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CodeAndPhoneNumber").append(')') }
}
