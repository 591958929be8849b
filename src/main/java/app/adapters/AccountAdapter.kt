/*
 * Converts the top-level data object of the credit summary query to and from Data. Its single
 * "account" field goes to AlveRioDataAdapter, wrapped with obj(). Fields may arrive in any order,
 * and toJson writes only "account".
 */
package app.adapters

import app.alverio.query.AlveRioCreditSummaryQuery.Account
import app.alverio.query.AlveRioCreditSummaryQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object AccountAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var _account: Account? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _account = AlveRioDataAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response has no "account" key, _account stays null and the !! throws a
      // NullPointerException instead of building Data.
      return Data(
        account = _account!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("account")
      AlveRioDataAdapter.obj().toJson(writer, customScalarAdapters, value.account)
    }

    private val RESPONSE_NAMES: List<String> = listOf("account")
  }
