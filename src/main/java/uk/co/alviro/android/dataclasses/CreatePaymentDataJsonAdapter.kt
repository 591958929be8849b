/*
 * Reads and writes CreatePaymentData as a JSON object with three required string keys: "status",
 * "responseUrl" and "paymentId". A single shared String adapter handles all three. Parsing stores
 * each key in a nullable local as it appears, in any order. The constructor runs only once the
 * object has closed, so one null or absent value aborts the whole read.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CreatePaymentDataJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePaymentData>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("status", "responseUrl", "paymentId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  override fun fromJson(reader: JsonReader): CreatePaymentData {
    reader.beginObject()
    var status: String? = null
    var responseUrl: String? = null
    var paymentId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Null from the adapter means the JSON held an explicit null, which is rejected here with
        // the key's name. A repeated key overwrites the earlier value.
        0 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status",
            "status", reader)
        1 -> responseUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("responseUrl",
            "responseUrl", reader)
        2 -> paymentId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("paymentId",
            "paymentId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run top to bottom, so if both status and paymentId are absent, the exception
    // names status.
    return CreatePaymentData(
        status = status ?: throw missingProperty("status", "status", reader),
        responseUrl = responseUrl ?: throw missingProperty("responseUrl", "responseUrl", reader),
        paymentId = paymentId ?: throw missingProperty("paymentId", "paymentId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CreatePaymentData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("responseUrl")
    stringAdapter.toJson(writer, value.responseUrl)
    writer.name("paymentId")
    stringAdapter.toJson(writer, value.paymentId)
    writer.endObject()
  }

  /**
   * 39 = 21 prefix characters + 17 for the class name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CreatePaymentData").append(')')
  }
}
