/*
 * Describes, for Apollo, which fields the cancel mutation's response holds.
 */
package selections

import app.graphql.schema5.InstalmentPlanType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

/**
 * Selection tree of CancelInstalmentPlanMutation: cancelInstalmentPlan(input: $input) { ... },
 * selecting the same plan fields as GetInstalmentPlansSelections.
 */
object CancelInstalmentPlanSelections {
  /**
   * The plan type lacks notNull, so a null result is allowed. input is bound to the operation
   * variable input, and edits to instalmentPlanFields reach this response too.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("cancelInstalmentPlan", InstalmentPlanType.type)
      .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
      .selections(GetInstalmentPlansSelections.instalmentPlanFields).build()
  )
}
