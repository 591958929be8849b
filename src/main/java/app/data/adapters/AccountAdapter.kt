/*
 * Reads and writes AccountData for Apollo's JSON layer using a single field, "account", whose
 * object body goes through PersonalLoanAdapter wrapped by obj(). Neither method opens or closes
 * the enclosing object, so the caller has to.
 */
package app.data.adapters

import app.graphql.loan.LoanQueryData.AccountData
import app.graphql.loan.LoanQueryData.PersonalLoanData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

object AccountAdapter : Adapter<AccountData> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountData {

      var personalLoan: PersonalLoanData? = null

      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> personalLoan = PersonalLoanAdapter.obj().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // If "account" never appeared, personalLoan is still null and the !! throws
      // NullPointerException, so the field is required.
      return AccountData(personalLoan = personalLoan!!
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountData) {
      writer.name("account")
      PersonalLoanAdapter.obj().toJson(writer, customScalarAdapters, value.personalLoan)
   }

   private val RESPONSE_NAMES = listOf("account")
}
