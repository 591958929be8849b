/*
 * Describes the cancelInstalmentPlan GraphQL mutation for the Apollo runtime. It carries one input
 * object, writes it as the request variables, and supplies the operation text, id and name, and
 * the compiled selection tree for the response. Apollo calls serializeVariables to build the
 * request and adapter() to parse the reply into Data, whose nullable cancelInstalmentPlan holds
 * the plan fields named in the document.
 */
package instalments

import adapter.CancelInstalmentPlanDataAdapter
import adapter.CancelInstalmentPlanVariablesAdapter
import app.graphql.schema5.CancelInstalmentPlanInput
import app.graphql.schema5.MutationType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import datetime.ExpiryDate
import selections.CancelInstalmentPlanSelections
import uk.co.alviro.creditcard.graphql.instalment_plans.type.InstalmentPlanStatus

/**
 * Because this is a data class, two mutations with equal input compare equal and hash alike.
 */
data class CancelInstalmentPlanMutation(
  val input: CancelInstalmentPlanInput,
) : Mutation<CancelInstalmentPlanMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", MutationType.type).selections(CancelInstalmentPlanSelections.root).build()

  override fun adapter(): Adapter<Data> = CancelInstalmentPlanDataAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // Passes the whole mutation, not just input, to the variables adapter that writes the JSON
    // variables object.
    CancelInstalmentPlanVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val cancelInstalmentPlan: CancelInstalmentPlan?,
  ) : Mutation.Data

  data class CancelInstalmentPlan(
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
    const val OPERATION_ID: String = "bf3dc06cd1a6b692a3dbb3fa12e3c3cca636dac8f43c4a9a68b432e996706901"

    const val OPERATION_NAME: String = "cancelInstalmentPlan"

    /**
     * ${'$'} puts a literal dollar sign into the string, giving $input. The selected fields match
     * the properties of CancelInstalmentPlan one for one.
     */
    const val OPERATION_DOCUMENT: String =
        ("mutation cancelInstalmentPlan(${'$'}input: CancelInstalmentPlanInput!) { cancelInstalmentPlan(input: ${'$'}input) { id status termInMonths " +
        "monthlyPayments remainingBalance purchaseAmount totalAmountRepayable interestRate startDate planNumber recordNumber } }")
  }
}
