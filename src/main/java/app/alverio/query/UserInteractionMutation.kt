/*
 * Describes a GraphQL mutation that sends one InteractionInput and reads back the event string of
 * the userInteraction result. Apollo calls the overridden methods: document text and id identify
 * the operation, serializeVariables writes input as the $input variable through OperationAdapter,
 * and adapter parses the response into Data.
 */
package app.alverio.query

import app.adapters.OperationAdapter
import app.adapters.UserInteractionAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import app.graphql.schema3.InteractionInput
import app.graphql.schema3.MutationType
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter
import selections.UserInteractionSelections

class UserInteractionMutation(
    val input: InteractionInput,
) : Mutation<UserInteractionMutation.Data> {

  companion object Document {
    /**
     * The ${'$'} templates emit a literal dollar sign, so $input reaches the server as a GraphQL
     * variable instead of being read as a Kotlin string template.
     */
    val query: String
      get() =
        "mutation userInteraction(${'$'}input: InteractionInput!) { userInteraction(input: ${'$'}input) { event } }"
  }

  override fun name(): String = "userInteraction"

  override fun document(): String = Document.query

  /**
   * Fixed identifier returned unchanged for every instance, whatever the input.
   */
  override fun id(): String = "a9349291fd0b112487366f277582ff769bb48dc97b33cd319485a85d753304fa"

  override fun adapter(): Adapter<Data> = UserInteractionAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
      .selections(UserInteractionSelections.userInteractionFields)
      .build()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    OperationAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun toString(): String = "UserInteractionMutation(input=${input})"

  /**
   * Equality and hashCode depend only on input, so two mutations with equal input are
   * interchangeable as map or set keys.
   */
  override fun equals(other: Any?): Boolean = this === other || (other is UserInteractionMutation &&
      input == other.input)

  override fun hashCode(): Int = input.hashCode()

  /**
   * userInteraction is nullable, so Data can hold null when the server returns no result.
   */
  data class Data(
    val userInteraction: UserInteraction?,
  ) : Mutation.Data

  data class UserInteraction(
    val event: String,
  )
}
