/*
 * Describes the GetInstalmentPlans GraphQL query for Apollo, which takes no variables and reads
 * every instalment plan on the account. Apollo takes the operation text, id and name from the
 * companion constants and builds the response shape from the compiled root field. It then parses
 * the reply through adapter() into Data, then Account, then a list of InstalmentPlan records.
 */
package instalments

import adapter.GetInstalmentPlansDataAdapter
import app.graphql.schema5.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import datetime.ExpiryDate
import selections.GetInstalmentPlansSelections
import uk.co.alviro.creditcard.graphql.instalment_plans.type.InstalmentPlanStatus

class GetInstalmentPlansQuery : Query<GetInstalmentPlansQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", QueryType.type).selections(GetInstalmentPlansSelections.root).build()

  override fun adapter(): Adapter<Data> = GetInstalmentPlansDataAdapter.obj()

  /**
   * Left empty because the document declares no variables.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
  }

  /**
   * With no fields to compare, every instance hashes to the class's own hash code, which keeps it
   * consistent with equals below.
   */
  override fun hashCode(): Int = GetInstalmentPlansQuery::class.hashCode()

  /**
   * Any two GetInstalmentPlansQuery objects are equal. Only null or an object of another class
   * gives false.
   */
  override fun equals(other: Any?): Boolean {
    if (null == other) return false
    if (this.javaClass != other.javaClass) return false
    return true
  }

  data class Data(
    val account: Account,
  ) : Query.Data

  data class Account(
    val instalmentPlans: List<InstalmentPlan>,
  ) {
  }

  data class InstalmentPlan(
    val id: String,
    val status: InstalmentPlanStatus?,
    val termInMonths: Int,
    val monthlyPayments: Double,
    val remainingBalance: Double,
    val purchaseAmount: Double?,
    val totalAmountRepayable: Double,
    val interestRate: Double,
    val startDate: ExpiryDate,
    val planNumber: Int,
    val recordNumber: Int,
  )

  companion object {
    const val OPERATION_ID: String = "935b4cb826f7e89a6b571c436a9039ed9c4e4259d9328eb896b93c6f8aafdbdd"

    const val OPERATION_NAME: String = "GetInstalmentPlans"

    /**
     * The field list under instalmentPlans matches the properties of InstalmentPlan. Account and
     * instalmentPlans are non-null in Data and Account.
     */
    const val OPERATION_DOCUMENT: String = ("query GetInstalmentPlans { account { instalmentPlans { id status termInMonths monthlyPayments " +
        "remainingBalance purchaseAmount totalAmountRepayable interestRate startDate planNumber recordNumber } } }")
  }
}
