/*
 * Maps SuggestedPayment to and from a JSON object with the keys amount and type. amount is read
 * and written as a Float, and type goes through whatever adapter the Moshi instance supplies for
 * SuggestedPaymentType. Keys are accepted in any order, unknown keys are skipped, and the last of
 * any duplicate keys is kept. A null or absent value makes the read fail.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class SuggestedPaymentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuggestedPayment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "type")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "amount")

  private val suggestedPaymentTypeAdapter: JsonAdapter<SuggestedPaymentType> =
      moshi.adapter(SuggestedPaymentType::class.java, emptySet(), "type")

  override fun fromJson(reader: JsonReader): SuggestedPayment {
    reader.beginObject()
    var amount: Float? = null
    var type: SuggestedPaymentType? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = floatAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("amount", "amount",
            reader)
        1 -> type = suggestedPaymentTypeAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("type",
            "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys must have been seen: an object holding only type fails here with missingProperty
    // for amount.
    return SuggestedPayment(
        amount = amount ?: throw JsonUtils.missingProperty("amount", "amount", reader),
        type = type ?: throw JsonUtils.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SuggestedPayment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    floatAdapter.toJson(writer, value_.amount)
    writer.name("type")
    suggestedPaymentTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * 38 is 21 prefix characters, plus 16 for SuggestedPayment, plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SuggestedPayment").append(')') }
}
