/*
 * Sits between AlveRioDataAdapter and CreditScoreAdapter in the credit summary read. It unwraps
 * the "alveRio" object so the summary fields below it can be parsed separately.
 */
package app.adapters

import app.alverio.query.AlveRioCreditSummaryQuery.AlveRio
import app.alverio.query.AlveRioCreditSummaryQuery.CreditSummary
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Maps the "alveRio" object to AlveRio; its only field, "creditSummary", is handed to
 * CreditScoreAdapter.
 */
object CreditSummaryAdapter : Adapter<AlveRio> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlveRio {
      var _creditSummary: CreditSummary? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Without obj(), CreditScoreAdapter would meet an opening brace instead of a key, since
          // it reads only names and values. nullable() maps a JSON null to a null creditSummary.
          0 -> _creditSummary = CreditScoreAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AlveRio(
        creditSummary = _creditSummary
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlveRio) {
      writer.name("creditSummary")
      CreditScoreAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.creditSummary)
    }

    private val RESPONSE_NAMES: List<String> = listOf("creditSummary")
  }
