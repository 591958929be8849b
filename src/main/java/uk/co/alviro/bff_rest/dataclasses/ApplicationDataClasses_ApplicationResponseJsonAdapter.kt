/*
 * Converts an ApplicationResponse to and from a JSON object using Moshi. fromJson reads the keys
 * in any order into local variables and skips any key it does not know. It then builds the
 * response, requiring id and customerRef, while modifiedDate may be absent or null. toJson writes
 * the three names in a fixed order and passes a null modifiedDate on to the writer.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ApplicationDataClasses_ApplicationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApplicationDataClasses.ApplicationResponse>() {
  /**
   * The indexes in this list match the branches in fromJson: 0 is id, 1 is customerRef and 2 is
   * modifiedDate, and selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "customerRef",
      "modifiedDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "modifiedDate")

  public override fun fromJson(reader: JsonReader): ApplicationDataClasses.ApplicationResponse {
    var id: String? = null
    var customerRef: String? = null
    var modifiedDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id or customerRef throws here instead of waiting for the
        // missing-property check; if a key repeats, its last value wins.
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("id", "id",
            reader)
        1 -> customerRef = stringAdapter.fromJson(reader) ?: throw
            JsonUtils.unexpectedNull("customerRef", "customerRef", reader)
        2 -> modifiedDate = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws missingProperty; for example, {"id":"a"} fails on
    // customerRef.
    return ApplicationDataClasses.ApplicationResponse(
        id = id ?: throw JsonUtils.missingProperty("id", "id", reader),
        customerRef = customerRef ?: throw JsonUtils.missingProperty("customerRef", "customerRef",
            reader),
        modifiedDate = modifiedDate
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ApplicationDataClasses.ApplicationResponse?) {
    // A null response is rejected here, so callers that need to write null must wrap the adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("customerRef")
    stringAdapter.toJson(writer, value_.customerRef)
    writer.name("modifiedDate")
    nullableStringAdapter.toJson(writer, value_.modifiedDate)
    writer.endObject()
  }

  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("ApplicationDataClasses.ApplicationResponse")
      append(')')
    }
}
