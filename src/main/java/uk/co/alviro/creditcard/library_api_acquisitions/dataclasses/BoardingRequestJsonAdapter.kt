/*
 * Reads and writes BoardingRequest as a JSON object with a single device key. The nested value
 * goes through the AcquisitionDeviceRequest adapter obtained from Moshi at construction.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

internal class BoardingRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BoardingRequest>() {
  /**
   * device is index 0 in fromJson. Any other key yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device")

  private val acquisitionDeviceRequestAdapter: JsonAdapter<AcquisitionDeviceRequest> =
      moshi.adapter(AcquisitionDeviceRequest::class.java, emptySet(), "device")

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("BoardingRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): BoardingRequest {
    reader.beginObject()
    var device: AcquisitionDeviceRequest? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null device throws immediately. An absent device is caught only after
        // endObject.
        0 -> device = acquisitionDeviceRequestAdapter.fromJson(reader) ?: throw
            JsonUtils.unexpectedNull("device", "device", reader)
      }
    }
    reader.endObject()
    return BoardingRequest(
        device = device ?: throw JsonUtils.missingProperty("device", "device", reader)
    )
  }

  /**
   * Null input throws. Wrap this adapter with nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: BoardingRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device")
    acquisitionDeviceRequestAdapter.toJson(writer, value_.device)
    writer.endObject()
  }
}
