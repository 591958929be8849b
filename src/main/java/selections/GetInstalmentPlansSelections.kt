/*
 * Describes the fields Apollo reads for the instalment plans query, built bottom-up. It starts
 * with the plan fields, then the account's instalmentPlans list, then account at the root. Each
 * list is built from the one declared above it. In instalmentPlanFields only status and
 * purchaseAmount lack notNull, so only those two may come back null.
 */
package selections

import app.graphql.schema5.AccountType
import app.graphql.schema5.FloatType
import app.graphql.schema5.InstalmentPlanType
import app.graphql.schema5.IntType
import app.graphql.schema5.LocalDateType
import app.graphql.schema5.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import uk.co.alviro.creditcard.graphql.instalment_plans.type.InstalmentPlanStatus

/**
 * Selection tree of GetInstalmentPlansQuery: account { instalmentPlans { ... } }.
 */
object GetInstalmentPlansSelections {
  /**
   * The fields of one instalment plan, also selected by CancelInstalmentPlanSelections.
   */
  val instalmentPlanFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", StringType.type.notNull()).build(),
    CompiledField.Builder("status", InstalmentPlanStatus.type).build(),
    CompiledField.Builder("termInMonths", IntType.type.notNull()).build(),
    CompiledField.Builder("monthlyPayments", FloatType.type.notNull()).build(),
    CompiledField.Builder("remainingBalance", FloatType.type.notNull()).build(),
    CompiledField.Builder("purchaseAmount", FloatType.type).build(),
    CompiledField.Builder("totalAmountRepayable", FloatType.type.notNull()).build(),
    CompiledField.Builder("interestRate", FloatType.type.notNull()).build(),
    CompiledField.Builder("startDate", LocalDateType.type.notNull()).build(),
    CompiledField.Builder("planNumber", IntType.type.notNull()).build(),
    CompiledField.Builder("recordNumber", IntType.type.notNull()).build()
  )

  /**
   * The type is wrapped as notNull, then list, then notNull. So the list itself and every plan in
   * it must be non-null, though an empty list is allowed.
   */
  private val accountFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("instalmentPlans", InstalmentPlanType.type.notNull().list().notNull())
      .selections(instalmentPlanFields).build()
  )

  /**
   * account is required and takes no arguments here.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("account", AccountType.type.notNull()).selections(accountFields).build()
  )
}
