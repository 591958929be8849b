/*
 * Converts ErrorResponseData to and from JSON in Moshi's generated-adapter shape, for the data
 * object nested in GenericError. Reading keeps remainingAttempts when that name appears and skips
 * every other name and value, and a missing or null count leaves the field null. Writing always
 * emits the name remainingAttempts, including when its value is null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi finds this adapter by name for the @JsonClass ErrorResponseData; remainingAttempts may be absent.
 */
class ErrorResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponseData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("remainingAttempts")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter, so a JSON null reads as null instead
   * of failing as it would for a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "remainingAttempts")

  override fun toString(): String = "GeneratedJsonAdapter(ErrorResponseData)"

  override fun fromJson(reader: JsonReader): ErrorResponseData {
    var remainingAttempts: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> remainingAttempts = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ErrorResponseData(remainingAttempts = remainingAttempts)
  }

  override fun toJson(writer: JsonWriter, value: ErrorResponseData?) {
    if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("remainingAttempts")
    nullableIntAdapter.toJson(writer, value.remainingAttempts)
    writer.endObject()
  }
}
