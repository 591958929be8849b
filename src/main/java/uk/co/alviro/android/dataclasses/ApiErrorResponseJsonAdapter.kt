/*
 * Converts ApiErrorResponse to and from JSON in the shape of Moshi's generated adapters, and
 * asErrorResponse reaches it through Moshi. Reading walks the object's names once, stores a value
 * when its name matches and skips every other name and value, so unexpected keys never break the
 * parse. Writing always emits both names in fixed order, writing null for any missing value.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi finds this adapter by name for the @JsonClass ApiErrorResponse; both fields may be absent.
 */
class ApiErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiErrorResponse>() {
  /**
   * The order of names here sets the selectName results 0 and 1 that fromJson switches on, so both
   * must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errorType", "errors")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "errorType")

  private val nullableListOfGenericErrorAdapter: JsonAdapter<List<GenericError>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GenericError::class.java), emptySet(), "errors")

  override fun toString(): String = "GeneratedJsonAdapter(ApiErrorResponse)"

  override fun fromJson(reader: JsonReader): ApiErrorResponse {
    var errorType: String? = null
    var errors: List<GenericError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errorType = nullableStringAdapter.fromJson(reader)
        1 -> errors = nullableListOfGenericErrorAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} gives ApiErrorResponse(errorType = null, errors = null).
    return ApiErrorResponse(errorType = errorType, errors = errors)
  }

  override fun toJson(writer: JsonWriter, value: ApiErrorResponse?) {
    // A null object is refused here, and writing null needs this adapter wrapped with nullSafe().
    if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("errorType")
    nullableStringAdapter.toJson(writer, value.errorType)
    writer.name("errors")
    nullableListOfGenericErrorAdapter.toJson(writer, value.errors)
    writer.endObject()
  }
}
