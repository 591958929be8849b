/*
 * Parses and writes CreatePaymentResponse as an object with a required "status" string and a
 * required nested "data" object. The nested object goes to the CreatePaymentData adapter obtained
 * from Moshi, so its three-key rules apply inside this read. Keys may arrive in any order. The
 * object is built after endObject, and toJson emits status before data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CreatePaymentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePaymentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Because it is resolved through Moshi, whichever adapter Moshi provides for CreatePaymentData
   * is used here.
   */
  private val createPaymentDataAdapter: JsonAdapter<CreatePaymentData> =
      moshi.adapter(CreatePaymentData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): CreatePaymentResponse {
    reader.beginObject()
    var status: String? = null
    var data: CreatePaymentData? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status",
            "status", reader)
        1 -> data = createPaymentDataAdapter.fromJson(reader) ?: throw unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The whole object is consumed before missing keys are reported.
    reader.endObject()
    return CreatePaymentResponse(
        status = status ?: throw missingProperty("status", "status", reader),
        data = data ?: throw missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CreatePaymentResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("data")
    createPaymentDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * 43 = 21 prefix characters + 21 for the class name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CreatePaymentResponse").append(')')
  }
}
