/*
 * Maps the three optional string fields id, token and appIdentifier of an AccountIdentity to and
 * from JSON through NullableStringAdapter. PersonalLoanAdapter reaches it wrapped in
 * obj().nullable(), which supplies the surrounding braces and the null case.
 */
package app.data.adapters

import app.graphql.loan.LoanQueryData.AccountIdentity
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AccountIdentityAdapter : Adapter<AccountIdentity> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountIdentity {
      var id: String? = null
      var token: String? = null
      var appIdentifier: String? = null

      while (true) {
         // selectName returns the field's position in RESPONSE_NAMES, so 0, 1 and 2 follow the
         // list order, and any other result ends the loop. A missing field stays null, and a
         // repeated field keeps its last value.
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            2 -> appIdentifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      return AccountIdentity(id, token, appIdentifier)
   }

   /**
    * All three names are written even when the value is null, in the same order as RESPONSE_NAMES.
    */
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountIdentity) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)
      writer.name("appIdentifier")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.appIdentifier)
   }

   private val RESPONSE_NAMES = listOf("id", "token", "appIdentifier")
}
