/*
 * Converts AcquisitionDeviceRequest to and from a JSON object with Moshi, mapping the keys
 * deviceInfo and description to the two string fields. Reading skips unknown keys but rejects a
 * missing or null value for either field. Writing always emits both keys in that fixed order.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AcquisitionDeviceRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AcquisitionDeviceRequest>() {
  /**
   * The index order here drives the when branches in fromJson: 0 is deviceInfo and 1 is
   * description.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceInfo", "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceInfo")

  /**
   * Capacity 46 is the exact length of the built text: 21 characters of prefix, 24 of class name
   * and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AcquisitionDeviceRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): AcquisitionDeviceRequest {
    var deviceInfo: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice in the input, it is read again and the later value wins.
      when (reader.selectName(options)) {
        0 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceInfo",
            "deviceInfo", reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AcquisitionDeviceRequest(
        deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "deviceInfo", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AcquisitionDeviceRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceInfo")
    stringAdapter.toJson(writer, value_.deviceInfo)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
