/*
 * Converts SendPennyDropCodeRequest to and from a JSON object with Moshi. Both fields go through
 * one shared String adapter. Reading collects values into nullable locals and builds the object
 * only after the closing brace, so both keys must be present and non-null.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

/**
 * This class can be used with Moshi to convert JSON to and from the object
 * [uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.SendPennyDropCodeRequest].
 */
class SendPennyDropCodeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendPennyDropCodeRequest>() {
  /**
   * Index order matters: selectName returns 0 for bankAccount and 1 for sortCode, matching the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bankAccount", "sortCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bankAccount")

  public override fun toString(): String {
    // The capacity of 46 is the exact length: 21 characters for the prefix, 24 for the class name
    // and 1 for the bracket.
    return buildString(46) {
      append("GeneratedJsonAdapter(").append("SendPennyDropCodeRequest").append(')')
    }
  }

  public override fun fromJson(reader: JsonReader): SendPennyDropCodeRequest {
    var bankAccount: String? = null
    var sortCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit JSON null throws at once.
      when (reader.selectName(options)) {
        0 -> bankAccount = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("bankAccount",
            "bankAccount", reader)
        1 -> sortCode = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("sortCode", "sortCode",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty here.
    return SendPennyDropCodeRequest(
        bankAccount = bankAccount ?: throw JsonUtils.missingProperty("bankAccount", "bankAccount", reader),
        sortCode = sortCode ?: throw JsonUtils.missingProperty("sortCode", "sortCode", reader)
    )
  }

  /**
   * Both names are always written, in a fixed order.
   */
  public override fun toJson(writer: JsonWriter, value_: SendPennyDropCodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bankAccount")
    stringAdapter.toJson(writer, value_.bankAccount)
    writer.name("sortCode")
    stringAdapter.toJson(writer, value_.sortCode)
    writer.endObject()
  }
}
