/*
 * Converts CreatePaymentRequest to and from a JSON object whose "amount" and "currency" keys are
 * both required strings. One String adapter serves both keys.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CreatePaymentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePaymentRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "amount")

  override fun fromJson(reader: JsonReader): CreatePaymentRequest {
    reader.beginObject()
    var amount: String? = null
    var currency: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = stringAdapter.fromJson(reader) ?: throw unexpectedNull("amount",
            "amount", reader)
        1 -> currency = stringAdapter.fromJson(reader) ?: throw unexpectedNull("currency",
            "currency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreatePaymentRequest(
        amount = amount ?: throw missingProperty("amount", "amount", reader),
        currency = currency ?: throw missingProperty("currency", "currency", reader)
    )
  }

  /**
   * A null value is refused rather than written. Wrapping the adapter with nullSafe() makes it
   * emit JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value: CreatePaymentRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    // amount is held as text, so "10.50" is written as "amount":"10.50", a JSON string rather than
    // a number.
    stringAdapter.toJson(writer, value.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.endObject()
  }

  /**
   * 42 = 21 prefix characters + 20 for the class name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CreatePaymentRequest").append(')')
  }
}
