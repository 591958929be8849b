/*
 * Reads and writes the innermost "alveRio" object of the credit view URL query, whose only field
 * is the nullable string "creditViewUrl". AlveRioQueryAdapter reaches it through obj() and
 * nullable().
 */
package app.adapters

import app.alverio.query.AlveRioCreditViewUrlQuery.AlveRio
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreditViewUrlAdapter : Adapter<AlveRio> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlveRio {
      var _creditViewUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _creditViewUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "creditViewUrl" key and a null value both give an AlveRio whose creditViewUrl is
      // null.
      return AlveRio(
        creditViewUrl = _creditViewUrl
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlveRio) {
      writer.name("creditViewUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.creditViewUrl)
    }

    private val RESPONSE_NAMES: List<String> = listOf("creditViewUrl")
  }
