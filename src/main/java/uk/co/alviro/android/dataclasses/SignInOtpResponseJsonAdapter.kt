/*
 * Maps SignInOtpResponse to and from a JSON object holding "status" and "data". Each value goes
 * through a String or OtpResponseBody adapter that Moshi supplies once, at construction. fromJson
 * accepts the members in any order, skips unknown ones and builds the object only after endObject.
 * toJson always writes status before data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignInOtpResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignInOtpResponse>() {
  /**
   * selectName yields 0 for "status", 1 for "data" and -1 for any other name, matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val otpResponseBodyAdapter: JsonAdapter<OtpResponseBody> =
      moshi.adapter(OtpResponseBody::class.java, emptySet(), "data")

  /**
   * Capacity 39 is the length of the built text: 21 + 17 + 1 characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SignInOtpResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SignInOtpResponse {
    var status_: String? = null
      var data_: OtpResponseBody? = null
      
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while a repeated key simply overwrites the
        // earlier value.
        0 -> status_ = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("status",
            "status", reader)
        1 -> data_ = otpResponseBodyAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = SignInOtpResponse(
        status = status_ ?: throw JsonUtils.missingProperty("status", "status",
            reader),
        data = data_ ?: throw JsonUtils.missingProperty("data_", "data", reader)
        )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: SignInOtpResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    otpResponseBodyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
