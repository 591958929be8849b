/*
 * Reads and writes PersonalLoanData through one field, "personalLoan", whose value is an
 * AccountIdentity object or null, handled by AccountIdentityAdapter through obj().nullable().
 * AccountAdapter calls this adapter inside the "account" object, so a full payload looks like
 * {"account": {"personalLoan": {"id": …, "token": …, "appIdentifier": …}}}.
 */
package app.data.adapters

import app.graphql.loan.LoanQueryData.AccountIdentity
import app.graphql.loan.LoanQueryData.PersonalLoanData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

object PersonalLoanAdapter : Adapter<PersonalLoanData> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalLoanData {

      var accountIdentity: AccountIdentity? = null

      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> accountIdentity = AccountIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // No !! here: a missing or null "personalLoan" just leaves accountIdentity null.
      return PersonalLoanData(accountIdentity = accountIdentity
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalLoanData) {
      writer.name("personalLoan")
      AccountIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.accountIdentity)
   }

   private val RESPONSE_NAMES = listOf("personalLoan")
}
