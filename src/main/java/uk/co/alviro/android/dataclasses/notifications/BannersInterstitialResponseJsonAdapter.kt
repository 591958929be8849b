/*
 * Converts BannersInterstitialResponse to and from JSON with a required "status" string and a
 * required "data" object. The data object is passed in both directions to Moshi's adapter for
 * BannersInterstitialResponseData. Keys are read in any order and unknown keys are skipped.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class BannersInterstitialResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BannersInterstitialResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val bannersInterstitialResponseDataAdapter:
      JsonAdapter<BannersInterstitialResponseData> = moshi.adapter(
          BannersInterstitialResponseData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): BannersInterstitialResponse {
    var status: String? = null
    var data: BannersInterstitialResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The branches 0 and 1 follow the order of the names in options. Reordering that list
      // without changing these branches would swap the fields.
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("status",
            "status", reader)
        // An explicit JSON null for "data" fails at once with unexpectedNull and does not wait for
        // the end of the object.
        1 -> data = bannersInterstitialResponseDataAdapter.fromJson(reader) ?:
            throw JsonUtils.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the input leaves its local null and throws missingProperty here, so a
    // partial object is never returned.
    return BannersInterstitialResponse(
        status = status ?: throw JsonUtils.missingProperty("status", "status", reader),
        data = data ?: throw JsonUtils.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BannersInterstitialResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    bannersInterstitialResponseDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * Capacity 49 is 21 for the prefix, 27 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("BannersInterstitialResponse").append(')')
  }
}
