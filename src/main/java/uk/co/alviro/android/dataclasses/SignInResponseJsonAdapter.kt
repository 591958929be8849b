/*
 * Maps SignInResponse to and from a JSON object whose "status" is a string and whose "data" is
 * read and written by the Session adapter that Moshi supplies. Values are gathered into nullable
 * locals while the reader walks the object. The constructor runs only after endObject, so a
 * missing member can be reported.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import uk.co.alviro.auth.sessionrepository.Session

class SignInResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignInResponse>() {
  /**
   * The index order here must match the when branches: 0 is status, 1 is data, and -1 is any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val sessionAdapter: JsonAdapter<Session> = moshi.adapter(Session::class.java, emptySet(),
      "data")

  /**
   * Capacity 36 equals the 21 + 14 + 1 characters of the resulting text.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SignInResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SignInResponse {
    var status_: String? = null
      var data_: Session? = null
      
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status_ = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("status",
            "status", reader)
        1 -> data_ = sessionAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "data" never appeared, data_ is still null and missingProperty throws instead of building
    // a partial response.
    val result = SignInResponse(
        status = status_ ?: throw JsonUtils.missingProperty("status", "status",
            reader),
        data = data_ ?: throw JsonUtils.missingProperty("data_", "data", reader)
        )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: SignInResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    sessionAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
