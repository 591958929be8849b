/*
 * Converts ActiveCardListData to and from JSON with Moshi, using a single "cards" field that holds
 * a list of ActiveCardData. Reading walks the object's keys, passes the list to an adapter Moshi
 * builds for List<ActiveCardData>, and skips any other key. Writing emits only that one field.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtils

class ActiveCardListDataJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveCardListData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cards")

  private val listOfActiveCardDataAdapter: JsonAdapter<List<ActiveCardData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ActiveCardData::class.java), emptySet(),
          "cards")

  override fun fromJson(reader: JsonReader): ActiveCardListData {
    var cards: List<ActiveCardData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "cards" and -1 for any other key, which is skipped along with its
      // value, so unknown fields never stop parsing.
      when (reader.selectName(options)) {
        0 -> cards = listOfActiveCardDataAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("cards", "cards",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "cards" key throws here, while an explicit JSON null was already rejected when it
    // was read.
    return ActiveCardListData(
        cards = cards ?: throw JsonUtils.missingProperty("cards", "cards", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActiveCardListData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cards")
    listOfActiveCardDataAdapter.toJson(writer, value_.cards)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ActiveCardListData").append(')')
  }
}
