/*
 * Converts BoardingResponseData to and from JSON objects with Moshi. fromJson reads the four keys
 * and uses an int mask to track whether didHaveLoginTokens appeared. If it did, the plain
 * constructor runs. If not, a reflected default-arguments constructor, cached in constructorRef,
 * is called with the mask so the class default applies. toJson writes all four keys.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils
import java.lang.reflect.Constructor

internal class BoardingResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BoardingResponseData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("state", "subState",
      "aer", "didHaveLoginTokens")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "state")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "subState")

  /**
   * javaObjectType requests the boxed Float, so a JSON null for aer is returned as null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
      "aer")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "didHaveLoginTokens")

  /**
   * Set on the first fromJson call that lacks didHaveLoginTokens and reused after that. Volatile
   * makes the stored reference visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<BoardingResponseData>? = null

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("BoardingResponseData").append(')')
  }

  override fun fromJson(reader: JsonReader): BoardingResponseData {
    // When bit 3 of the mask is still set, the default-arguments constructor ignores this value.
    var didHaveLoginTokens: Boolean = false
    reader.beginObject()
    // Bit 3 is cleared once didHaveLoginTokens has been read
    var mask = -1
    var state: String? = null
    var subState: String? = null
    var aer: Float? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> state = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("state",
            "state", reader)
        1 -> subState = nullableStringAdapter.fromJson(reader)
        2 -> {
          aer = nullableFloatAdapter.fromJson(reader)
        }
        3 -> {
          didHaveLoginTokens = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
              "didHaveLoginTokens", "didHaveLoginTokens", reader)
          // 0xfffffff7 is -9, which has every bit set except bit 3. Bit 3 stands for
          // didHaveLoginTokens, the fourth constructor parameter.
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // With the key present, mask goes from -1 to -9 and matches, so the plain constructor runs.
    // Without the key, mask stays -1 and the else branch runs.
    if (mask == 0xfffffff7.toInt()) {
      return BoardingResponseData(
          state = state ?: throw JsonUtils.missingProperty("state", "state", reader),
          subState = subState,
          aer = aer,
          didHaveLoginTokens = didHaveLoginTokens
      )
    } else {
      // Defaults are still needed, so go through the synthetic default-arguments constructor
      val constructorRef = this.constructorRef ?:
          BoardingResponseData::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Float::class.javaObjectType, Boolean::class.java, Int::class.java,
          JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
      }
      // The arguments follow the declared parameters: the four fields, then the mask naming which
      // ones take defaults, then null for the marker. state is still required on this path.
      return constructorRef.newInstance(state ?: throw JsonUtils.missingProperty("state", "state", reader),
          subState,
          aer,
          didHaveLoginTokens,
          mask,
          null)
    }
  }

  /**
   * Null input throws. Wrap this adapter with nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: BoardingResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("subState")
    nullableStringAdapter.toJson(writer, value_.subState)
    writer.name("aer")
    nullableFloatAdapter.toJson(writer, value_.aer)
    writer.name("didHaveLoginTokens")
    booleanAdapter.toJson(writer, value_.didHaveLoginTokens)
    writer.endObject()
  }
}
