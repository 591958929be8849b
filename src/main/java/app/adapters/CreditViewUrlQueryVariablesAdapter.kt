/*
 * Serializes the query's variables for a request by writing a single page field, and refuses to
 * decode them from JSON.
 */
package app.adapters

import app.alverio.query.AlveRioCreditViewUrlQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the only variable of the credit view URL query, page.
 */
object CreditViewUrlQueryVariablesAdapter : Adapter<AlveRioCreditViewUrlQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlveRioCreditViewUrlQuery {
      // Any attempt to read these variables from a response fails at once with this exception.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlveRioCreditViewUrlQuery) {
      // Writes only the field and not an enclosing object, so the caller must already have begun
      // one. page goes through StringAdapter, so it is emitted as a JSON string.
      writer.name("page")
      StringAdapter.toJson(writer, customScalarAdapters, value.page)
    }
  }
