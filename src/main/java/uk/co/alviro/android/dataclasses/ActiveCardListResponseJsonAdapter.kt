/*
 * Converts ActiveCardListResponse to and from JSON with Moshi, mapping "status" to a String and
 * "data" to ActiveCardListData. Reading hands each value to its field adapter from Moshi, so the
 * card list is parsed by whichever adapter Moshi supplies for ActiveCardListData. Writing emits
 * status before data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class ActiveCardListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActiveCardListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val activeCardListDataAdapter: JsonAdapter<ActiveCardListData> =
      moshi.adapter(ActiveCardListData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): ActiveCardListResponse {
    var status: String? = null
    var data: ActiveCardListData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "status" and 1 is "data", matching the order given to Options.of. -1 means an
      // unrecognised key, which is skipped along with its value.
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("status", "status", reader)
        1 -> data = activeCardListDataAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("data_", "data", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required: an absent key throws missingProperty, and a JSON null throws
    // unexpectedNull while reading, so neither reaches the constructor as null.
    return ActiveCardListResponse(
        status = status ?: throw JsonUtils.missingProperty("status", "status", reader),
        data = data ?: throw JsonUtils.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActiveCardListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    activeCardListDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("ActiveCardListResponse").append(')')
  }
}
