/*
 * Defines a GraphQL mutation for Apollo Kotlin that sends one AlveRioRegistrationInput and models
 * the registration returned. Apollo builds the request from id(), document() and name(), and
 * writes the variables through AlveRioRegistrationMutationWriter. It parses the reply with the
 * adapter from adapter() into Data, then AlveRioRegistration, then Registration, where each level
 * may be null. rootField() describes the same selection for Apollo's cache, so it must match
 * OPERATION_DOCUMENT.
 */
package app.alverio.query

import com.apollographql.apollo3.api.json.JsonWriter
import app.adapters.AlveRioRegistrationMutationAdapter
import app.adapters.AlveRioRegistrationMutationWriter
import app.graphql.schema3.AlveRioRegistrationInput
import app.graphql.schema3.MutationType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import datetime.ExpiryDate
import selections.AlveRioRegistrationSelections

/**
 * As a data class, equality and hashCode come from input alone, so two mutations with equal inputs
 * compare equal.
 */
data class AlveRioRegistrationMutation(val input: AlveRioRegistrationInput) : Mutation<AlveRioRegistrationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AlveRioRegistrationMutationWriter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> {
    return AlveRioRegistrationMutationAdapter.obj()
  }

  override fun rootField(): CompiledField {
    // The root is named "data" and typed as the schema's Mutation type, and its children come from
    // AlveRioRegistrationSelections.
    return CompiledField.Builder(
      name = "data",
      type = MutationType.type
    ).selections(AlveRioRegistrationSelections.alveRioRegistrationFields).build()
  }

  data class Data(val alveRioRegistration: AlveRioRegistration?) : Mutation.Data

  data class AlveRioRegistration(val registration: Registration?)

  data class Registration(val registrationDate: ExpiryDate?, val consent: Boolean?)
  companion object {
    /**
     * This id is sent with the request and belongs to this exact document text, so editing
     * OPERATION_DOCUMENT without replacing it leaves id and document out of step.
     */
    const val OPERATION_ID: String =
        "768dd93687731cb7b251ccacb2d945103268e712ca34f51562f5f2a1abcbbd1a"

    /**
     * The dollar signs are escaped so Kotlin does not interpolate them, and the input variable is
     * declared non-null (!) in the document.
     */
    const val OPERATION_DOCUMENT: String = "mutation alveRioRegistration(\$input: AlveRioRegistrationInput!) { alveRioRegistration(input: \$input) { registration { registrationDate consent } } }"

    const val OPERATION_NAME: String = "alveRioRegistration"
  }
}
