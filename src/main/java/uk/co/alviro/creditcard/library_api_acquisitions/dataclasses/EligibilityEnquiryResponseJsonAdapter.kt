/*
 * Converts EligibilityEnquiryResponse to and from a JSON object, streaming keys into nullable
 * locals and building the object once the object closes. state, applicationRef and
 * isApplicantOver75 must be present and non-null, while subState may be null or absent. Unknown
 * keys are skipped, and toJson writes all four keys in a fixed order.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

/**
 * [JsonAdapter] for [EligibilityEnquiryResponse].
 */
class EligibilityEnquiryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<EligibilityEnquiryResponse>() {
  /**
   * Branch numbers in fromJson follow this order: 0 state, 1 subState, 2 applicationRef, 3
   * isApplicantOver75.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("state", "subState",
      "applicationRef", "isApplicantOver75")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "state")

  /**
   * A separate nullable adapter lets a JSON null for subState be stored instead of raising an
   * error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subState")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isApplicantOver75")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): EligibilityEnquiryResponse {
    var state: String? = null
    var subState: String? = null
    var applicationRef: String? = null
    var isApplicantOver75: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          state = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("state", "state",
              reader)
        }

        // No null check here: both an explicit null and an absent key leave subState null.
        1 -> subState = nullableStringAdapter.fromJson(reader)
        2 -> {
          applicationRef = stringAdapter.fromJson(reader) ?: throw
              JsonUtils.unexpectedNull("applicationRef", "applicationRef", reader)
        }

        3 -> {
          isApplicantOver75 = booleanAdapter.fromJson(reader) ?: throw
              JsonUtils.unexpectedNull("isApplicantOver75", "isApplicantOver75", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"state":"X","applicationRef":"R"} gets through the loop but fails here because
    // isApplicantOver75 is missing, whereas omitting only subState succeeds.
    return EligibilityEnquiryResponse(
        state = state ?: throw JsonUtils.missingProperty("state", "state", reader),
        subState = subState,
        applicationRef = applicationRef ?: throw JsonUtils.missingProperty("applicationRef",
            "applicationRef", reader),
        isApplicantOver75 = isApplicantOver75 ?: throw
            JsonUtils.missingProperty("isApplicantOver75", "isApplicantOver75", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EligibilityEnquiryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("subState")
    // The subState key is always written; a null value goes through the nullable adapter, so how
    // it appears depends on the writer's null settings.
    nullableStringAdapter.toJson(writer, value_.subState)
    writer.name("applicationRef")
    stringAdapter.toJson(writer, value_.applicationRef)
    writer.name("isApplicantOver75")
    booleanAdapter.toJson(writer, value_.isApplicantOver75)
    writer.endObject()
  }

  /**
   * 48 is 21 for GeneratedJsonAdapter( plus 26 for the class name plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("EligibilityEnquiryResponse").append(')')
   }
}
