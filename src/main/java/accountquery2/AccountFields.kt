/*
 * Builds a compiled Apollo selection for a required account object with two required integer point
 * totals, ready to embed in a query's selections.
 */
package accountquery2

import app.schema.AccountType
import app.graphql.schema5.IntType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object AccountFields {
  private val pointsFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("totalCashBackPoints", IntType.type.notNull()).build(),
      CompiledField.Builder("cycleToDatePoints", IntType.type.notNull()).build())

  /**
   * Nests the points fields under the account field, so they are read only inside that object.
   */
  val accountFields: List<CompiledSelection> = listOf(CompiledField.Builder("account",
      AccountType.type.notNull()).selections(pointsFields).build())
}
