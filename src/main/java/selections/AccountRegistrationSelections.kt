package selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import app.graphql.schema3.AccountType
import app.graphql.schema3.BooleanScalar
import app.graphql.schema3.AlveRioRegistrationType
import app.graphql.schema3.AlveRioType
import app.graphql.schema3.DateScalar
import com.apollographql.apollo3.api.notNull

/**
 * These are the same registration fields as in AlveRioRegistrationSelections. Here they are
 * reached through account and alveRio with no arguments, so no variables are needed.
 */
object AccountRegistrationSelections  {
  private val `registrationFields`: List<CompiledSelection> = listOf(
    CompiledField.Builder("registrationDate", DateScalar.type).build(),
    CompiledField.Builder("consent", BooleanScalar.type).build()
  )

  private val `registrationWrapperFields`: List<CompiledSelection> = listOf(
    CompiledField.Builder("registration",
    AlveRioRegistrationType.type).selections(registrationFields).build()
  )

  private val `coachFields`: List<CompiledSelection> = listOf(
    CompiledField.Builder("alveRio",
    AlveRioType.type).selections(registrationWrapperFields).build()
  )

  /**
   * Public root: account, then alveRio, then registration.
   */
  public val accountFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("account",
    AccountType.type.notNull()).selections(coachFields).build()
  )
}
