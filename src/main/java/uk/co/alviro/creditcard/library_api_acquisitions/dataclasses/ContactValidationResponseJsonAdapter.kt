/*
 * Converts ContactValidationResponse to and from a JSON object with three required boolean keys.
 * fromJson streams each key into a nullable local and builds the object only after the object
 * closes, so both a missing key and a JSON null fail. toJson always writes all three keys in a
 * fixed order.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

/**
 * [JsonAdapter] for [ContactValidationResponse].
 */
class ContactValidationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ContactValidationResponse>() {
  /**
   * Index order here must match the when branches in fromJson: selectName returns 0 for
   * areEmailsValid, 1 for arePhonesValid and 2 for areAddressesValid.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("areEmailsValid", "arePhonesValid",
      "areAddressesValid")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "areEmailsValid")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): ContactValidationResponse {
    // Null means the key has not been seen yet; a repeated key overwrites the earlier value.
    var areEmailsValid: Boolean? = null
    var arePhonesValid: Boolean? = null
    var areAddressesValid: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          areEmailsValid = booleanAdapter.fromJson(reader) ?: throw
              JsonUtils.unexpectedNull("areEmailsValid", "areEmailsValid", reader)
        }

        1 -> {
          arePhonesValid = booleanAdapter.fromJson(reader) ?: throw
              JsonUtils.unexpectedNull("arePhonesValid", "arePhonesValid", reader)
        }

        2 -> {
          areAddressesValid = booleanAdapter.fromJson(reader) ?: throw
              JsonUtils.unexpectedNull("areAddressesValid", "areAddressesValid", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so unknown
          // keys are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked only after the whole object is read, so key order does not matter;
    // {"arePhonesValid":true,"areAddressesValid":false} fails here on areEmailsValid.
    return ContactValidationResponse(
        areEmailsValid = areEmailsValid ?: throw JsonUtils.missingProperty("areEmailsValid",
            "areEmailsValid", reader),
        arePhonesValid = arePhonesValid ?: throw JsonUtils.missingProperty("arePhonesValid",
            "arePhonesValid", reader),
        areAddressesValid = areAddressesValid ?: throw JsonUtils.missingProperty("areAddressesValid",
            "areAddressesValid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContactValidationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("areEmailsValid")
    booleanAdapter.toJson(writer, value_.areEmailsValid)
    writer.name("arePhonesValid")
    booleanAdapter.toJson(writer, value_.arePhonesValid)
    writer.name("areAddressesValid")
    booleanAdapter.toJson(writer, value_.areAddressesValid)
    writer.endObject()
  }

  /**
   * Capacity 47 is the exact result length: 21 for GeneratedJsonAdapter( plus 25 for the class
   * name plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ContactValidationResponse").append(')')
   }
}
