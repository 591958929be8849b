/*
 * Converts between JSON objects and VerifyUsernameResponseData for Moshi. fromJson walks the
 * object's keys once. It matches each key against a fixed options table and routes the value to a
 * per-type adapter held in a field. Values collect in local nullables, and the data object is
 * built only after the closing brace. Eight fields are required and fail on an explicit null or
 * when absent, while mobile and landline may be null or missing. toJson writes the same ten keys
 * back in table order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated from [JsonClass]-annotated [VerifyUsernameResponseData] class at compile-time.
 */
class VerifyUsernameResponseDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyUsernameResponseData>() {

  /**
   * Key order here fixes the indexes selectName returns, so each when branch below must keep the
   * same position; for example passcodeLength is index 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "expiresIn", "tokenType", "refreshToken",
      "strongCustomerAuthentication", "mobile", "landline", "passcodeChallenge",
      "passcodeIndexesKey", "passcodeLength")

  /**
   * The trailing name only labels this lookup, so the same adapter also serves tokenType,
   * refreshToken and passcodeIndexesKey.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  /**
   * Also reused for passcodeLength.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "expiresIn")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "strongCustomerAuthentication")

  /**
   * Only mobile and landline use this adapter, so they alone accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mobile")

  private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(IntArray::class.java,
      emptySet(), "passcodeChallenge")

  override fun fromJson(reader: JsonReader): VerifyUsernameResponseData {
    // Null here means the key has not been seen yet; a later duplicate key simply overwrites an
    // earlier value.
    var accessToken: String? = null
    var expiresIn: Int? = null
    var tokenType: String? = null
    var refreshToken: String? = null
    var strongCustomerAuthentication: Boolean? = null
    var mobile: String? = null
    var landline: String? = null
    var passcodeChallenge: IntArray? = null
    var passcodeIndexesKey: String? = null
    var passcodeLength: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required key fails at once via unexpectedNull, before the rest of
        // the object is read.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("accessToken",
            "accessToken", reader)
        1 -> expiresIn = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("expiresIn",
            "expiresIn", reader)
        2 -> tokenType = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("tokenType",
            "tokenType", reader)
        3 -> refreshToken = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("refreshToken",
            "refreshToken", reader)
        4 -> strongCustomerAuthentication = booleanAdapter.fromJson(reader) ?: throw
            JsonUtils.unexpectedNull("strongCustomerAuthentication", "strongCustomerAuthentication", reader)
        // A null or absent mobile simply stays null.
        5 -> mobile = nullableStringAdapter.fromJson(reader)
        6 -> landline = nullableStringAdapter.fromJson(reader)
        7 -> passcodeChallenge = intArrayAdapter.fromJson(reader) ?: throw
            JsonUtils.unexpectedNull("passcodeChallenge", "passcodeChallenge", reader)
        8 -> passcodeIndexesKey = stringAdapter.fromJson(reader) ?: throw
            JsonUtils.unexpectedNull("passcodeIndexesKey", "passcodeIndexesKey", reader)
        9 -> passcodeLength = intAdapter.fromJson(reader) ?: throw
            JsonUtils.unexpectedNull("passcodeLength", "passcodeLength", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are only detected here: an object lacking expiresIn, for example, is read
    // through fully, then missingProperty throws for it.
    return VerifyUsernameResponseData(
        accessToken = accessToken ?: throw JsonUtils.missingProperty("accessToken", "accessToken", reader),
        expiresIn = expiresIn ?: throw JsonUtils.missingProperty("expiresIn", "expiresIn", reader),
        tokenType = tokenType ?: throw JsonUtils.missingProperty("tokenType", "tokenType", reader),
        refreshToken = refreshToken ?: throw JsonUtils.missingProperty("refreshToken", "refreshToken", reader),
        strongCustomerAuthentication = strongCustomerAuthentication ?: throw
            JsonUtils.missingProperty("strongCustomerAuthentication", "strongCustomerAuthentication", reader),
        mobile = mobile,
        landline = landline,
        passcodeChallenge = passcodeChallenge ?: throw JsonUtils.missingProperty("passcodeChallenge",
            "passcodeChallenge", reader),
        passcodeIndexesKey = passcodeIndexesKey ?: throw JsonUtils.missingProperty("passcodeIndexesKey",
            "passcodeIndexesKey", reader),
        passcodeLength = passcodeLength ?: throw JsonUtils.missingProperty("passcodeLength", "passcodeLength", reader)
    )
  }

  /**
   * Writes all ten keys in options order; a null mobile or landline goes through the nullable
   * adapter, and whether it appears as JSON null depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: VerifyUsernameResponseData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("expiresIn")
    intAdapter.toJson(writer, value.expiresIn)
    writer.name("tokenType")
    stringAdapter.toJson(writer, value.tokenType)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.name("strongCustomerAuthentication")
    booleanAdapter.toJson(writer, value.strongCustomerAuthentication)
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value.mobile)
    writer.name("landline")
    nullableStringAdapter.toJson(writer, value.landline)
    writer.name("passcodeChallenge")
    intArrayAdapter.toJson(writer, value.passcodeChallenge)
    writer.name("passcodeIndexesKey")
    stringAdapter.toJson(writer, value.passcodeIndexesKey)
    writer.name("passcodeLength")
    intAdapter.toJson(writer, value.passcodeLength)
    writer.endObject()
  }

  /**
   * 48 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 26 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("VerifyUsernameResponseData").append(')')
    }
}
