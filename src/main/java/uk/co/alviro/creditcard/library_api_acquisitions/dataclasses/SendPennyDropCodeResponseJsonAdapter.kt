/*
 * Converts SendPennyDropCodeResponse to and from a JSON object with Moshi, handing each field to
 * an adapter for its type. state is required, so a JSON null or a missing key throws, while
 * subState accepts null or absence and stays null.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

/**
 * This class can be used with Moshi to convert JSON to and from the object
 * [uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.SendPennyDropCodeResponse].
 */
class SendPennyDropCodeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendPennyDropCodeResponse>() {
  /**
   * selectName maps state to 0 and subState to 1, and any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("state", "subState")

  private val sendPennyDropCodeResponseStateAdapter: JsonAdapter<SendPennyDropCodeResponseState> =
      moshi.adapter(SendPennyDropCodeResponseState::class.java, emptySet(), "state")

  /**
   * Nullable typing lets a JSON null pass through as a Kotlin null instead of throwing.
   */
  private val nullableSendPennyDropCodeResponseSubStateAdapter: JsonAdapter<SendPennyDropCodeResponseSubState?>
      = moshi.adapter(SendPennyDropCodeResponseSubState::class.java, emptySet(), "subState")

  public override fun toString(): String {
    // The capacity of 47 is 21 prefix characters plus 25 for the class name plus the closing
    // bracket.
    return buildString(47) {
      append("GeneratedJsonAdapter(").append("SendPennyDropCodeResponse").append(')')
    }
  }

  public override fun fromJson(reader: JsonReader): SendPennyDropCodeResponse {
    var state: SendPennyDropCodeResponseState? = null
    var subState: SendPennyDropCodeResponseSubState? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> state = sendPennyDropCodeResponseStateAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
            "state", "state", reader)
        1 -> subState = nullableSendPennyDropCodeResponseSubStateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key check runs after endObject, so the whole object is consumed before failing.
    return SendPennyDropCodeResponse(
        state = state ?: throw JsonUtils.missingProperty("state", "state", reader),
        subState = subState
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SendPennyDropCodeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    sendPennyDropCodeResponseStateAdapter.toJson(writer, value_.state)
    // subState is written even when null, and whether that pair appears in the output follows the
    // writer's null-serialization setting.
    writer.name("subState")
    nullableSendPennyDropCodeResponseSubStateAdapter.toJson(writer, value_.subState)
    writer.endObject()
  }
}
