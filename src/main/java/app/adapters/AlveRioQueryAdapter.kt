package app.adapters

import app.alverio.query.AlveRioCreditViewUrlQuery.Account
import app.alverio.query.AlveRioCreditViewUrlQuery.AlveRio
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Maps "account" for the credit view URL query; it has the same shape as AlveRioDataAdapter
 * but uses another query's types, so the two are not interchangeable.
 */
object AlveRioQueryAdapter : Adapter<Account> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account {
      var _alveRio: AlveRio? = null
      while (true) {
        // A missing "alveRio" leaves it null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _alveRio = CreditViewUrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Account(
        alveRio = _alveRio
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Account) {
      writer.name("alveRio")
      CreditViewUrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.alveRio)
    }

    private val RESPONSE_NAMES: List<String> = listOf("alveRio")
  }
