/*
 * Reads and writes ErrorEngagementAttribute as a JSON object with keys "type" and "error". The
 * string goes through a String adapter and the nested object through the ErrorDescription adapter.
 * fromJson walks the keys once, skipping unknown ones, and keeps the last value when a key
 * repeats. It records in a bit mask whether type was read, then calls either the primary
 * constructor or the defaults constructor, so the "error" default applies when type is absent. The
 * defaults constructor is looked up by reflection on first need and cached in a volatile field
 * shared by later calls.
 */
package uk.co.alviro.creditcard.chat.unauthenticated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils
import java.lang.reflect.Constructor

class ErrorEngagementAttributeJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorEngagementAttribute>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  private val errorDescriptionAdapter: JsonAdapter<ErrorEngagementAttribute.ErrorDescription> =
      moshi.adapter(ErrorEngagementAttribute.ErrorDescription::class.java, emptySet(), "error")

  @Volatile
  private var constructorRef: Constructor<ErrorEngagementAttribute>? = null

  override fun fromJson(reader: JsonReader): ErrorEngagementAttribute {
    reader.beginObject()
    // Bit 0 set means type was not read; reading it clears that bit and turns -1 into -2, the
    // value that selects the direct constructor call below.
    var mask0 = -1
    var type: String? = null
    var error: ErrorEngagementAttribute.ErrorDescription? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> error = errorDescriptionAdapter.fromJson(reader) ?:
            throw JsonUtils.unexpectedNull("error", "error", reader)
      }
    }
    reader.endObject()
    return if (mask0 == -2) {
      ErrorEngagementAttribute(
          type = type as String,
          error = error ?: throw JsonUtils.missingProperty("error", "error", reader)
      )
    } else {
      val localConstructor = constructorRef ?:
          ErrorEngagementAttribute::class.java.getDeclaredConstructor(String::class.java,
              ErrorEngagementAttribute.ErrorDescription::class.java, Integer.TYPE,
              JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With bit 0 still set in mask0, the defaults constructor ignores the null type passed here
      // and substitutes "error".
      localConstructor.newInstance(
          type,
          error ?: throw JsonUtils.missingProperty("error", "error", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, attribute: ErrorEngagementAttribute?) {
    if (attribute == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, attribute.type)
    writer.name("error")
    errorDescriptionAdapter.toJson(writer, attribute.error)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("ErrorEngagementAttribute").append(')')
  }
}
