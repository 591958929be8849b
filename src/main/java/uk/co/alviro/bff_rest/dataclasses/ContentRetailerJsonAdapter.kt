/*
 * Converts a ContentRetailer to and from JSON. fromJson collects the seven fields, none of them
 * required, and uses a bitmask to record whether isNew, the only defaulted parameter, was present.
 * If isNew was present, fromJson calls the primary constructor. Otherwise it calls Kotlin's
 * synthetic defaults constructor through reflection so that isNew falls back to false, and caches
 * that constructor in constructorRef. toJson writes all seven names in declaration order.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ContentRetailerJsonAdapter(moshi: Moshi) : JsonAdapter<ContentRetailer>() {
  /**
   * Caches the reflective constructor after its first lookup; concurrent first calls may each look
   * it up, which only repeats the work.
   */
  @Volatile
  private var constructorRef: Constructor<ContentRetailer>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("description", "logo", "name",
      "url", "background", "isFeatured", "isNew")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isFeatured")

  public override fun fromJson(reader: JsonReader): ContentRetailer {
    // Every bit starts set, meaning "use the default"; bit 6 is isNew's parameter position and is
    // cleared once the isNew key is read.
    var mask0 = -1
    var description: String? = null
    var logo: String? = null
    var name: String? = null
    var url: String? = null
    var background: String? = null
    var isFeatured: Boolean? = null
    var isNew: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent key or a JSON null leaves a field null, because no field here is required.
        0 -> description = nullableStringAdapter.fromJson(reader)
        1 -> logo = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> url = nullableStringAdapter.fromJson(reader)
        4 -> background = nullableStringAdapter.fromJson(reader)
        5 -> isFeatured = nullableBooleanAdapter.fromJson(reader)
        6 -> {
          // A JSON null still counts as present, so {"isNew":null} yields isNew = null, not false.
          isNew = nullableBooleanAdapter.fromJson(reader)
          // Mark the defaulted isNew parameter as present
          mask0 = mask0 and (1 shl 6).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If isNew was read, mask0 is (1 shl 6).inv() = -65, so the primary constructor gets the
    // values exactly as read.
    if (mask0 == (1 shl 6).inv()) {
      // Every defaulted parameter was read, so the primary constructor can be used
      return ContentRetailer(
          description = description,
          logo = logo,
          name = name,
          url = url,
          background = background,
          isFeatured = isFeatured,
          isNew = isNew
      )
    }
    // Otherwise go through the synthetic constructor that applies the defaults
    val localConstructor: Constructor<ContentRetailer> = this.constructorRef
        ?: ContentRetailer::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // If isNew was absent, mask0 stays -1, and bit 6 makes the synthetic constructor substitute
    // false; the final null fills the marker parameter.
    return localConstructor.newInstance(description, logo, name, url, background, isFeatured,
        isNew, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: ContentRetailer?) {
    // A null retailer is rejected here, so callers that need to write null must wrap the adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value_.logo)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("background")
    nullableStringAdapter.toJson(writer, value_.background)
    writer.name("isFeatured")
    nullableBooleanAdapter.toJson(writer, value_.isFeatured)
    writer.name("isNew")
    nullableBooleanAdapter.toJson(writer, value_.isNew)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ContentRetailer").append(')')
    }
}
