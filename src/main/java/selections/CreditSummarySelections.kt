/*
 * Builds the compiled selection tree for reading a credit score summary with its reason codes.
 * Each list is built from the one declared above it. Object properties initialize in order, so
 * moving a list below the field that uses it would pass in a null.
 */
package selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import app.graphql.schema3.AccountType
import app.graphql.schema3.BooleanScalar
import app.graphql.schema3.AlveRioSummaryType
import app.graphql.schema3.AlveRioType
import app.graphql.schema3.DateScalar
import app.graphql.schema3.IntScalar
import app.graphql.schema3.ScoreReasonCodeType
import app.graphql.schema3.StringScalar
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object CreditSummarySelections  {
  /**
   * Despite its name, this is the item selection for each scoreReasonCodes entry: a code, a
   * positive flag and a message.
   */
  private val `errorFields`: List<CompiledSelection> = listOf(
    CompiledField.Builder("code", StringScalar.type).build(),
    CompiledField.Builder("positive", BooleanScalar.type).build(),
    CompiledField.Builder("message", StringScalar.type).build()
  )

  /**
   * Holds the current and previous scores as nullable ints, plus whether the score is the latest
   * and the report date.
   */
  private val `scoreFields`: List<CompiledSelection> = listOf(
    CompiledField.Builder("isLatest", BooleanScalar.type).build(),
    CompiledField.Builder("creditScore", IntScalar.type).build(),
    CompiledField.Builder("lastCreditScore", IntScalar.type).build(),
    CompiledField.Builder("reportDate", DateScalar.type).build(),
    CompiledField.Builder("scoreReasonCodes",
    ScoreReasonCodeType.type.list()).selections(errorFields).build()
  )

  private val `summaryFields`: List<CompiledSelection> = listOf(
    CompiledField.Builder("creditSummary",
    AlveRioSummaryType.type).selections(scoreFields).build()
  )

  private val `coachFields`: List<CompiledSelection> = listOf(
    CompiledField.Builder("alveRio",
    AlveRioType.type).selections(summaryFields).build()
  )

  /**
   * This is the only public entry. It selects account, then alveRio and creditSummary, and
   * then the score fields.
   */
  public val accountFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("account",
    AccountType.type.notNull()).selections(coachFields).build()
  )
}
