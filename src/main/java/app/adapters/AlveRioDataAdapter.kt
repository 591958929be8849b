/*
 * Second step of the credit summary read: the account object is parsed here, and its "alveRio"
 * value is passed to CreditSummaryAdapter. That adapter in turn passes "creditSummary" to
 * CreditScoreAdapter.
 */
package app.adapters

import app.alverio.query.AlveRioCreditSummaryQuery.Account
import app.alverio.query.AlveRioCreditSummaryQuery.AlveRio
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads and writes the "account" object of the credit summary query, which holds one nullable
 * "alveRio" field.
 */
object AlveRioDataAdapter : Adapter<Account> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account {
      var _alveRio: AlveRio? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null AlveRio. obj() opens and closes the nested
          // object around CreditSummaryAdapter, which itself reads only names and values.
          0 -> _alveRio = CreditSummaryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Account(
        alveRio = _alveRio
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Account) {
      writer.name("alveRio")
      // A null alveRio is written as an explicit JSON null rather than left out, because its name
      // has already been written.
      CreditSummaryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.alveRio)
    }

    private val RESPONSE_NAMES: List<String> = listOf("alveRio")
  }
