/*
 * Reads and writes CreditLimitData as a JSON object with the keys status, offeredCreditLimit and
 * data, passing each value to an adapter taken from the Moshi instance at construction. fromJson
 * gathers the fields into locals while it walks the object. It builds the data class only after
 * the whole object is read, so a missing or null key raises an error instead of producing a
 * partial object. toJson writes the same three keys in that order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreditLimitDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreditLimitData>() {
  /**
   * The position of each name here is what selectName returns, so the when branches 0, 1 and 2
   * must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "offeredCreditLimit", "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "status")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
      emptySet(), "offeredCreditLimit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): CreditLimitData {
    var status: Int? = null
    var offeredCreditLimit: Float? = null
    var data: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = intAdapter.fromJson(reader)
            ?: throw JsonUtils.unexpectedNull("status", "status", reader)
        1 -> offeredCreditLimit = floatAdapter.fromJson(reader)
            ?: throw JsonUtils.unexpectedNull("offeredCreditLimit", "offeredCreditLimit", reader)
        2 -> data = stringAdapter.fromJson(reader)
            ?: throw JsonUtils.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null here means its key never appeared; if a key is repeated, the last
    // value read wins.
    return CreditLimitData(
        status = status ?: throw JsonUtils.missingProperty("status", "status", reader),
        offeredCreditLimit = offeredCreditLimit ?: throw JsonUtils.missingProperty("offeredCreditLimit", "offeredCreditLimit", reader),
        data = data ?: throw JsonUtils.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreditLimitData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("offeredCreditLimit")
    floatAdapter.toJson(writer, value_.offeredCreditLimit)
    writer.name("data")
    stringAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * The capacity 37 is the exact length of the result: 21 for the prefix, 15 for CreditLimitData
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CreditLimitData").append(')') }
}
