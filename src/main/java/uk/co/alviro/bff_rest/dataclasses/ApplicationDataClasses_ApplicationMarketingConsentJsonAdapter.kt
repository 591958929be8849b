/*
 * Reads and writes ApplicationDataClasses.ApplicationMarketingConsent as a JSON object with five
 * optional boolean flags. A single boxed Boolean adapter from Moshi serves every flag. fromJson
 * collects the flags by their index in the options table and never rejects a missing key, so {}
 * gives a consent with all five flags null. toJson writes the five names in table order.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

internal class ApplicationDataClasses_ApplicationMarketingConsentJsonAdapter
public constructor(moshi: Moshi) : JsonAdapter<ApplicationDataClasses.ApplicationMarketingConsent>()
    {
  // Indices run from 0 for "email" to 4 for "online" and must match the branches in fromJson.
  private val options: JsonReader.Options = JsonReader.Options.of("email", "post", "sms", "phone",
      "online")

  // javaObjectType selects the boxed java.lang.Boolean, which lets the adapter carry null for
  // Boolean? fields; the primitive class would not.
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "email")

  // The capacity of 72 equals 21 + 50 + 1, the lengths of the three appended pieces.
  override fun toString(): String =
      buildString(72) {
          append("GeneratedJsonAdapter(")
          append("ApplicationDataClasses.ApplicationMarketingConsent")
          append(')')
        }

  @Throws(IOException::class)
  override
      fun fromJson(reader: JsonReader): ApplicationDataClasses.ApplicationMarketingConsent {
    reader.beginObject()
    // A null left in any of these locals covers both a missing key and an explicit JSON null; the
    // two cases cannot be told apart afterwards.
    var email: Boolean? = null
    var post: Boolean? = null
    var sms: Boolean? = null
    var phone: Boolean? = null
    var online: Boolean? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = nullableBooleanAdapter.fromJson(reader)
        1 -> post = nullableBooleanAdapter.fromJson(reader)
        2 -> sms = nullableBooleanAdapter.fromJson(reader)
        3 -> phone = nullableBooleanAdapter.fromJson(reader)
        4 -> online = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole unknown value is consumed, so keys that are not in the options table do not
          // break the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There are no required fields, so the constructor receives whatever was read, including all
    // nulls.
    return ApplicationDataClasses.ApplicationMarketingConsent(
        email = email,
        post = post,
        sms = sms,
        phone = phone,
        online = online
    )
  }

  @Throws(IOException::class)
  override
      fun toJson(writer: JsonWriter, value_: ApplicationDataClasses.ApplicationMarketingConsent?) {
    // Only non-null values are accepted, so a nullable consent has to go through a null-aware
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The flags are written in the same order as the options table, each through the shared
    // nullable adapter.
    writer.beginObject()
    writer.name("email")
    nullableBooleanAdapter.toJson(writer, value_.email)
    writer.name("post")
    nullableBooleanAdapter.toJson(writer, value_.post)
    writer.name("sms")
    nullableBooleanAdapter.toJson(writer, value_.sms)
    writer.name("phone")
    nullableBooleanAdapter.toJson(writer, value_.phone)
    writer.name("online")
    nullableBooleanAdapter.toJson(writer, value_.online)
    writer.endObject()
  }
}
