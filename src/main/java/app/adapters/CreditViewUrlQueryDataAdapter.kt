/*
 * Converts the credit view URL query's response data between JSON and Data, passing the nested
 * account value to AlveRioQueryAdapter in both directions. Decoding fails if no account field is
 * read.
 */
package app.adapters

import app.alverio.query.AlveRioCreditViewUrlQuery.Account
import app.alverio.query.AlveRioCreditViewUrlQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Top-level Data for the credit view URL query, where "account" is required.
 */
object CreditViewUrlQueryDataAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      // Stays null until an account name is selected. If the name appears twice, the later value
      // overwrites the earlier one.
      var _account: Account? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _account = AlveRioQueryAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the loop ended without selecting account, the !! throws NullPointerException instead of
      // building Data with a null account.
      return Data(
        account = _account!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("account")
      AlveRioQueryAdapter.obj().toJson(writer, customScalarAdapters, value.account)
    }

    /**
     * A name's position in this list is the index selectName returns, so index 0 is the account
     * branch in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("account")
  }
