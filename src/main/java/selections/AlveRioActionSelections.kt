/*
 * Builds the compiled selections for reading alveRioAction under a non-null account. The result
 * holds a list of credit levels and a list of credit builder entries, and each entry carries
 * dates, an id and a nested action. Inner lists are declared first because object properties
 * initialize top to bottom, and each outer field takes a list that must already be built.
 */
package selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import app.graphql.schema3.AccountType
import app.graphql.schema3.ActionType
import app.graphql.schema3.CreditBuilderType
import app.graphql.schema3.AlveRioActionType
import app.graphql.schema3.CreditLevelsType
import app.graphql.schema3.DateTimeScalar
import app.graphql.schema3.IntScalar
import app.graphql.schema3.StringScalar
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object AlveRioActionSelections  {
  /**
   * Despite its name, this list holds both createdAt and level, and it is the item selection for
   * each creditLevels entry.
   */
  private val `createdAtFields`: List<CompiledSelection> = listOf(
    CompiledField.Builder("createdAt", DateTimeScalar.type).build(),
    CompiledField.Builder("level", IntScalar.type).build()
  )

  /**
   * Selections for the nested action object inside each creditBuilder entry; all three are
   * nullable strings.
   */
  private val `actionFields`: List<CompiledSelection> = listOf(
    CompiledField.Builder("callToAction", StringScalar.type).build(),
    CompiledField.Builder("overview", StringScalar.type).build(),
    CompiledField.Builder("detail", StringScalar.type).build()
  )

  /**
   * Only createdAt, expiryAt and id are wrapped in notNull(). Keep these wrappers matching
   * the schema when adding or moving fields.
   */
  private val `detailFields`: List<CompiledSelection> = listOf(
    CompiledField.Builder("createdAt", DateTimeScalar.type.notNull()).build(),
    CompiledField.Builder("startAt", DateTimeScalar.type).build(),
    CompiledField.Builder("expiryAt", DateTimeScalar.type.notNull()).build(),
    CompiledField.Builder("id", StringScalar.type.notNull()).build(),
    CompiledField.Builder("type", StringScalar.type).build(),
    CompiledField.Builder("action",
    ActionType.type).selections(actionFields).build(),
    CompiledField.Builder("reason", StringScalar.type).build(),
    CompiledField.Builder("payment", StringScalar.type).build()
  )

  /**
   * Both fields are wrapped in list(). creditLevels uses createdAtFields and
   * creditBuilder uses detailFields.
   */
  private val `creditFields`: List<CompiledSelection> = listOf(
    CompiledField.Builder("creditLevels",
    CreditLevelsType.type.list()).selections(createdAtFields).build(),
    CompiledField.Builder("creditBuilder",
    CreditBuilderType.type.list()).selections(detailFields).build()
  )

  /**
   * Wraps creditFields under alveRioAction, which is given no arguments, so these selections bind
   * no variables.
   */
  private val `coachActionFields`: List<CompiledSelection> = listOf(
    CompiledField.Builder("alveRioAction",
    AlveRioActionType.type).selections(creditFields).build()
  )

  /**
   * Public root: account, then alveRioAction, then creditLevels and creditBuilder.
   */
  public val accountFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("account",
    AccountType.type.notNull()).selections(coachActionFields).build()
  )
}
