/*
 * Converts DecisionRequestData to and from JSON. Both fields are required and non-null. fromJson
 * throws unexpectedNull when a key holds JSON null and throws missingProperty when a key never
 * appears, and it skips unknown keys. toJson writes verificationId and then ucli.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DecisionRequestDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<DecisionRequestData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("verificationId", "ucli")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "verificationId")

  /**
   * Resolved for the primitive boolean type, because ucli is non-nullable.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "ucli")

  public override fun fromJson(reader: JsonReader): DecisionRequestData {
    var verificationId: String? = null
    var ucli: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and a JSON null throws immediately.
        0 -> verificationId = stringAdapter.fromJson(reader) ?: throw
            JsonUtils.unexpectedNull("verificationId", "verificationId", reader)
        1 -> ucli = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("ucli",
            "ucli", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are only detected after the whole object is read; for example,
    // {"verificationId":"v1"} throws missingProperty for ucli.
    return DecisionRequestData(
        verificationId = verificationId ?: throw JsonUtils.missingProperty("verificationId",
            "verificationId", reader),
        ucli = ucli ?: throw JsonUtils.missingProperty("ucli", "ucli", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DecisionRequestData?) {
    // A null request is rejected here, so callers that need to write null must wrap the adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verificationId")
    stringAdapter.toJson(writer, value_.verificationId)
    writer.name("ucli")
    booleanAdapter.toJson(writer, value_.ucli)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DecisionRequestData").append(')')
    }
}
