/*
 * Builds the compiled selection for the userInteraction field. It sends the operation's input
 * variable and reads back an event string.
 */
package selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import app.graphql.schema3.MiEventResponseType
import app.graphql.schema3.StringScalar
import com.apollographql.apollo3.api.notNull

object UserInteractionSelections  {
  private val `eventFields`: List<CompiledSelection> = listOf(
    CompiledField.Builder("event", StringScalar.type.notNull()).build()
  )

  /**
   * userInteraction itself is nullable, so a null response carries no event even though event is
   * notNull.
   */
  public val userInteractionFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("userInteraction",
    MiEventResponseType.type).arguments(listOf(
      CompiledArgument.Builder("input",
      CompiledVariable("input")).build()
    )).selections(eventFields).build()
  )
}
