/*
 * Converts Session objects to and from JSON objects with Moshi. fromJson reads fields by their
 * position in options, rejects explicit nulls for non-nullable fields and skips unknown names. It
 * then picks a constructor: the primary one when expiresIn was present, or a defaults constructor
 * found by reflection and cached in constructorRef when it was absent. toJson writes all five
 * fields in a fixed order, including a null expiryDate.
 */
package uk.co.alviro.auth.sessionrepository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils
import java.lang.reflect.Constructor

/**
 * This class adapter provides the runtime data type handling that Moshi provides
 */
class SessionJsonAdapter(moshi: Moshi) : JsonAdapter<Session>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "tokenType",
      "expiresIn", "refreshToken", "expiryDate")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "accessToken")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "expiresIn")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "expiryDate")

  /**
   * Volatile so that a constructor looked up on one thread is seen by later calls on other
   * threads.
   */
  @Volatile
  private var constructorRef: Constructor<Session>? = null

  override fun fromJson(reader: JsonReader): Session {
    // Starts at 0 so that a missing expiresIn still passes a placeholder to the defaults
    // constructor, whose mask bit then selects the declared default.
    var expiresIn: Int? = 0
    // All bits set means every defaultable parameter is still missing; only bit 2, the position of
    // expiresIn among the constructor parameters, is ever cleared.
    var mask0 = -1
    var accessToken: String? = null
    var tokenType: String? = null
    var refreshToken: String? = null
    var expiryDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken = stringAdapter.fromJson(reader) ?:
            throw JsonUtils.unexpectedNull("accessToken", "accessToken", reader)
        1 -> tokenType = stringAdapter.fromJson(reader) ?:
            throw JsonUtils.unexpectedNull("tokenType", "tokenType", reader)
        2 -> {
          expiresIn = intAdapter.fromJson(reader) ?:
              throw JsonUtils.unexpectedNull("expiresIn", "expiresIn", reader)
          // Clearing bit 2 leaves 0xFFFFFFFB, the value checked after the loop.
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> refreshToken = stringAdapter.fromJson(reader) ?:
            throw JsonUtils.unexpectedNull("refreshToken", "refreshToken", reader)
        4 -> {
          // An explicit null and a missing key both leave expiryDate null, which Session.isExpired
          // treats as expired.
          expiryDate = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when expiresIn was read; required string fields that never appeared still throw
    // missingProperty.
    if (mask0 == 0xFFFFFFFB.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Session(
          accessToken = accessToken ?: throw JsonUtils.missingProperty("accessToken", "accessToken", reader),
          tokenType = tokenType ?: throw JsonUtils.missingProperty("tokenType", "tokenType", reader),
          expiresIn = expiresIn!!,
          refreshToken = refreshToken ?:
              throw JsonUtils.missingProperty("refreshToken", "refreshToken", reader),
          expiryDate = expiryDate)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Session> = this.constructorRef ?:
      Session::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).apply {
        this@SessionJsonAdapter.constructorRef = this
      }
      // Passing mask0 with bit 2 set makes the constructor use the default expiresIn of 0 instead
      // of the placeholder, and the trailing null fills the marker parameter.
      val result = localConstructor.newInstance(
          accessToken ?: throw JsonUtils.missingProperty("accessToken", "accessToken", reader),
          tokenType ?: throw JsonUtils.missingProperty("tokenType", "tokenType", reader),
          expiresIn,
          refreshToken ?: throw JsonUtils.missingProperty("refreshToken", "refreshToken", reader),
          expiryDate,
          mask0,
          null
      )
      return result
    }
  }

  override fun toJson(writer: JsonWriter, value: Session?) {
    // A null session is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("tokenType")
    stringAdapter.toJson(writer, value.tokenType)
    writer.name("expiresIn")
    intAdapter.toJson(writer, value.expiresIn)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.name("expiryDate")
    nullableStringAdapter.toJson(writer, value.expiryDate)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Session").append(')')
  }
}
