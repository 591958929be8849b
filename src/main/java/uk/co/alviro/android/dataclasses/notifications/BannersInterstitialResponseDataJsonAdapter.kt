/*
 * Converts BannersInterstitialResponseData to and from a JSON object whose "banners" list and
 * "interstitial" object are both optional. fromJson reads the keys in any order into locals and
 * builds the object after the closing brace. toJson writes both keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BannersInterstitialResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<BannersInterstitialResponseData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("banners", "interstitial")

  /**
   * The adapter is built from a parameterized List<BannerData> type, so Moshi resolves an element
   * adapter for BannerData instead of treating the value as a raw list.
   */
  private val nullableListOfBannerDataAdapter: JsonAdapter<List<BannerData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BannerData::class.java),
      emptySet(), "banners")

  private val nullableInterstitialDataAdapter: JsonAdapter<InterstitialData?> =
      moshi.adapter(InterstitialData::class.java, emptySet(), "interstitial")

  override fun fromJson(reader: JsonReader): BannersInterstitialResponseData {
    var banners: List<BannerData>? = null
    var interstitial: InterstitialData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, unlike the required fields in the other adapters. An
        // explicit null and a missing key both leave banners null.
        0 -> banners = nullableListOfBannerDataAdapter.fromJson(reader)
        1 -> interstitial = nullableInterstitialDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BannersInterstitialResponseData(
        banners = banners,
        interstitial = interstitial
    )
  }

  override fun toJson(writer: JsonWriter, value_: BannersInterstitialResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banners")
    nullableListOfBannerDataAdapter.toJson(writer, value_.banners)
    writer.name("interstitial")
    nullableInterstitialDataAdapter.toJson(writer, value_.interstitial)
    writer.endObject()
  }

  /**
   * Capacity 53 is 21 prefix characters, 31 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("BannersInterstitialResponseData").append(')')
  }
}
