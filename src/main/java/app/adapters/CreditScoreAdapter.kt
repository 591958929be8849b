/*
 * Converts the creditSummary object of the credit summary query into CreditSummary and back. It is
 * the last level before the per-reason entries that CreditResultAdapter handles. fromJson takes
 * keys in any order, keeps each in a nullable local and builds the value when no listed key
 * remains. toJson writes the same five keys in a fixed order. The JSON key "isLatest" fills the
 * property latest, so both directions use the JSON spelling from RESPONSE_NAMES.
 */
package app.adapters

import app.alverio.query.AlveRioCreditSummaryQuery.CreditSummary
import app.alverio.query.AlveRioCreditSummaryQuery.ScoreReasonCode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import datetime.ExpiryDate
import apollo.scalar.DateTimeAdapter

object CreditScoreAdapter : Adapter<CreditSummary> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreditSummary {
      var _latest: Boolean? = null
      var _creditScore: Int? = null
      var _lastCreditScore: Int? = null
      var _reportDate: ExpiryDate? = null
      var _scoreReasonCodes: List<ScoreReasonCode?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _latest = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _creditScore = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastCreditScore = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // DateTimeAdapter parses reportDate into ExpiryDate. nullable() lets a JSON null through
          // as null without calling that adapter.
          3 -> _reportDate = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Read the chain from the inside out: each element may be null, and so may the list. For
          // example, [null, {"code":"A"}] gives a two-item list whose first entry is null, while a
          // JSON null gives a null list.
          4 -> _scoreReasonCodes = CreditResultAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreditSummary(
        latest = _latest,
        creditScore = _creditScore,
        lastCreditScore = _lastCreditScore,
        reportDate = _reportDate,
        scoreReasonCodes = _scoreReasonCodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreditSummary) {
      writer.name("isLatest")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.latest)

      writer.name("creditScore")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.creditScore)

      writer.name("lastCreditScore")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.lastCreditScore)

      writer.name("reportDate")
      DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.reportDate)

      writer.name("scoreReasonCodes")
      CreditResultAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.scoreReasonCodes)
    }

    private val RESPONSE_NAMES: List<String> = listOf("isLatest", "creditScore", "lastCreditScore", "reportDate", "scoreReasonCodes")
  }
