/*
 * Converts AddressLookupResponse to and from a JSON object with the keys state, subState and
 * addresses, handing each value to an adapter taken from the Moshi instance at construction.
 * fromJson walks the object's names once and matches each by its position in options. It builds
 * the response only after endObject, so the required keys are checked once the whole object has
 * been consumed.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtils

class AddressLookupResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressLookupResponse>() {
  /**
   * The positions here are the indices selectName returns, and the when branches in fromJson
   * depend on them, so reordering these names means reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("state", "subState",
      "addresses")

  private val addressLookupStateAdapter: JsonAdapter<AddressLookupState> =
      moshi.adapter(AddressLookupState::class.java, emptySet(), "state")

  /**
   * Nullable because subState may be absent or JSON null, and either case leaves it null in the
   * result.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subState")

  private val listOfAddressSummaryAdapter: JsonAdapter<List<AddressSummary>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AddressSummary::class.java), emptySet(), "addresses")

  override fun toString(): String = StringBuilder(43)
      .append("GeneratedJsonAdapter(").append("AddressLookupResponse").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): AddressLookupResponse {
    reader.beginObject()
    var state: AddressLookupState? = null
    var subState: String? = null
    var addresses: List<AddressSummary>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for state or addresses fails at once with unexpectedNull, whereas
        // a missing key fails only after the loop with missingProperty.
        0 -> state = addressLookupStateAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("state", "state", reader)
        1 -> subState = nullableStringAdapter.fromJson(reader)
        2 -> addresses = listOfAddressSummaryAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("addresses", "addresses", reader)
        else -> {
          // Unknown keys are skipped, name first and then value, so extra fields in the input do
          // not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddressLookupResponse(
        state = state ?: throw JsonUtils.missingProperty("state", "state", reader),
        subState = subState,
        addresses = addresses ?: throw JsonUtils.missingProperty("addresses", "addresses", reader)
    )
  }

  override fun toJson(writer: JsonWriter, response: AddressLookupResponse?) {
    if (response == null) {
      // Rejects a null response instead of writing JSON null, so nullable values need the adapter
      // wrapped with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    addressLookupStateAdapter.toJson(writer, response.state)
    writer.name("subState")
    nullableStringAdapter.toJson(writer, response.subState)
    writer.name("addresses")
    listOfAddressSummaryAdapter.toJson(writer, response.addresses)
    writer.endObject()
  }
}
