/*
 * Builds the compiled selection for the alveRioRegistration field. The field takes an input
 * variable and returns the registration date and consent flag, nested under registration.
 */
package selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import app.graphql.schema3.BooleanScalar
import app.graphql.schema3.AlveRioRegistrationType
import app.graphql.schema3.AlveRioType
import app.graphql.schema3.DateScalar

/**
 * These registration fields match AccountRegistrationSelections. Here they are reached through the
 * alveRioRegistration field, which takes an argument.
 */
object AlveRioRegistrationSelections  {
  private val `registrationFields`: List<CompiledSelection> = listOf(
    CompiledField.Builder("registrationDate", DateScalar.type).build(),
    CompiledField.Builder("consent", BooleanScalar.type).build()
  )

  private val `registrationWrapperFields`: List<CompiledSelection> = listOf(
    CompiledField.Builder("registration",
    AlveRioRegistrationType.type).selections(registrationFields).build()
  )

  /**
   * The only public list here. Its input argument is bound to an operation variable named input.
   * No field at any level is wrapped in notNull, so each level may come back null.
   */
  public val alveRioRegistrationFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("alveRioRegistration",
    AlveRioType.type).arguments(listOf(
      CompiledArgument.Builder("input",
      CompiledVariable("input")).build()
    )).selections(registrationWrapperFields).build()
  )
}
