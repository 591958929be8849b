/*
 * Maps one element of the scoreReasonCodes array to ScoreReasonCode and back. CreditScoreAdapter
 * calls it for each element through obj().nullable().list(). All three fields are nullable, so a
 * missing or null key just leaves that field null.
 */
package app.adapters

import app.alverio.query.AlveRioCreditSummaryQuery.ScoreReasonCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreditResultAdapter : Adapter<ScoreReasonCode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScoreReasonCode {
      var _code: String? = null
      var _positive: Boolean? = null
      var _message: String? = null
      while (true) {
        // The index from selectName is the position in RESPONSE_NAMES: "code" is 0, "positive" 1
        // and "message" 2. A key that appears twice keeps its last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _positive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ScoreReasonCode(
        code = _code,
        positive = _positive,
        message = _message
      )
    }

    /**
     * Writes the three keys in a fixed order and writes nulls explicitly. The surrounding braces
     * come from the obj() wrapper used by CreditScoreAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScoreReasonCode) {
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("positive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.positive)

      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    private val RESPONSE_NAMES: List<String> = listOf("code", "positive", "message")
  }
