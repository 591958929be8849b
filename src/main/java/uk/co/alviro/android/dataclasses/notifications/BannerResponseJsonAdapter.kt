/*
 * Converts BannerResponse to and from a JSON object through Moshi. fromJson reads "status" and
 * "data" into locals, accepting the keys in any order, and builds the object only after the
 * closing brace. toJson writes both keys back in a fixed order. Nested values use adapters fetched
 * from the Moshi instance once, at construction.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class BannerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BannerResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val bannerResponseDataAdapter: JsonAdapter<BannerResponseData> =
      moshi.adapter(BannerResponseData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): BannerResponse {
    var status: String? = null
    var data: BannerResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives an index into options: 0 is "status", 1 is "data" and -1 is any other
      // key. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("status",
            "status", reader)
        1 -> data = bannerResponseDataAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
            "data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key reaches this point as null and fails with missingProperty. An explicit JSON
    // null has already failed inside the loop.
    return BannerResponse(
        status = status ?: throw JsonUtils.missingProperty("status", "status", reader),
        data = data ?: throw JsonUtils.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BannerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    bannerResponseDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * Capacity 36 is the exact length of the result: 21 for the prefix, 14 for the class name and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("BannerResponse").append(')')
  }
}
