/*
 * Builds the compiled selection tree for a query that reads creditViewUrl. Object properties
 * initialize top to bottom, so each inner list must be declared above the field that nests it.
 */
package selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import app.graphql.schema3.AccountType
import app.graphql.schema3.AlveRioType
import app.graphql.schema3.StringScalar
import com.apollographql.apollo3.api.notNull

object AccountCoachPageSelections  {
  private val `creditViewUrlFields`: List<CompiledSelection> = listOf(
    CompiledField.Builder("creditViewUrl", StringScalar.type).build()
  )

  /**
   * The page argument takes its value from the operation variable named page, so any operation
   * using these selections must declare that variable.
   */
  private val `coachFields`: List<CompiledSelection> = listOf(
    CompiledField.Builder("alveRio",
    AlveRioType.type).arguments(listOf(
      CompiledArgument.Builder("page",
      CompiledVariable("page")).build()
    )).selections(creditViewUrlFields).build()
  )

  /**
   * Public root: account, then alveRio(page), then creditViewUrl.
   */
  public val accountFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("account",
    AccountType.type.notNull()).selections(coachFields).build()
  )
}
