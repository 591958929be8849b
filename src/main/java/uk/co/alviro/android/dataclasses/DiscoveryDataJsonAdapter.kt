/*
 * Reads and writes DiscoveryData as a JSON object with three nested configuration objects. Each
 * nested object is delegated to its own adapter, which the constructor obtains once from the given
 * Moshi instance. fromJson accepts the keys in any order and skips unknown ones. All three
 * properties are required, and an explicit null or a missing key throws. toJson always writes the
 * three keys in the same order as the name table.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DiscoveryDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DiscoveryData>() {
  /**
   * The indices 0, 1 and 2 that selectName returns for these names must match the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("serviceConfiguration",
      "menuConfiguration", "webViewRedirectLinksConfiguration")
  /**
   * Each nested adapter consumes the whole sub-object from the reader. Any error inside a nested
   * object comes from that adapter, not from this class.
   */
  private val discoveryServiceConfigurationAdapter:
      JsonAdapter<DiscoveryServiceConfiguration> = moshi.adapter(DiscoveryServiceConfiguration::class.java, emptySet(),
      "serviceConfiguration")
  private val discoveryMenuConfigurationAdapter:
      JsonAdapter<DiscoveryMenuConfiguration> = moshi.adapter(DiscoveryMenuConfiguration::class.java, emptySet(),
      "menuConfiguration")
  private val discoveryWebViewRedirectLinksConfigurationAdapter:
      JsonAdapter<DiscoveryWebViewRedirectLinksConfiguration> =
      moshi.adapter(DiscoveryWebViewRedirectLinksConfiguration::class.java, emptySet(),
      "webViewRedirectLinksConfiguration")

  /**
   * The locals are declared before beginObject, but their null-until-seen meaning is the same as
   * in a field-by-field read.
   */
  override fun fromJson(reader: JsonReader): DiscoveryData {
    var serviceConfiguration: DiscoveryServiceConfiguration? = null
    var menuConfiguration: DiscoveryMenuConfiguration? = null
    var webViewRedirectLinksConfiguration: DiscoveryWebViewRedirectLinksConfiguration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null value is rejected here by unexpectedNull. An absent key reaches the
        // missingProperty check after the loop instead.
        0 -> serviceConfiguration = discoveryServiceConfigurationAdapter.fromJson(reader) ?:
            throw JsonUtils.unexpectedNull("serviceConfiguration", "serviceConfiguration", reader)
        1 -> menuConfiguration = discoveryMenuConfigurationAdapter.fromJson(reader) ?:
            throw JsonUtils.unexpectedNull("menuConfiguration", "menuConfiguration", reader)
        2 -> webViewRedirectLinksConfiguration =
            discoveryWebViewRedirectLinksConfigurationAdapter.fromJson(reader) ?:
            throw JsonUtils.unexpectedNull("webViewRedirectLinksConfiguration",
            "webViewRedirectLinksConfiguration", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped only after the unknown key has been consumed. Unknown keys
          // therefore never change the result.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so with several keys missing, the error names
    // serviceConfiguration first.
    return DiscoveryData(
        serviceConfiguration = serviceConfiguration ?: throw JsonUtils.missingProperty("serviceConfiguration",
        "serviceConfiguration", reader),
        menuConfiguration = menuConfiguration ?: throw JsonUtils.missingProperty("menuConfiguration",
        "menuConfiguration", reader),
        webViewRedirectLinksConfiguration =
        webViewRedirectLinksConfiguration ?: throw JsonUtils.missingProperty("webViewRedirectLinksConfiguration",
        "webViewRedirectLinksConfiguration", reader)
    )
  }

  /**
   * A null value_ throws before any output, and the writer is left untouched.
   */
  override fun toJson(writer: JsonWriter, value_: DiscoveryData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceConfiguration")
    discoveryServiceConfigurationAdapter.toJson(writer, value_.serviceConfiguration)
    writer.name("menuConfiguration")
    discoveryMenuConfigurationAdapter.toJson(writer, value_.menuConfiguration)
    writer.name("webViewRedirectLinksConfiguration")
    discoveryWebViewRedirectLinksConfigurationAdapter.toJson(writer,
        value_.webViewRedirectLinksConfiguration)
    writer.endObject()
  }

  /**
   * The capacity 35 matches the result length: 21 characters for the prefix, 13 for
   * "DiscoveryData", and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DiscoveryData").append(')')
    }

}
