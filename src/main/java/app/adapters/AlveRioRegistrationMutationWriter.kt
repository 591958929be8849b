/*
 * Writes the mutation's input variable as an object with accountNumber, consentGiven and
 * alveRioState, where the state is sent as its rawValue. Only the name and the object are written,
 * so an enclosing object must already be open.
 */
package app.adapters

import app.alverio.query.AlveRioRegistrationMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the input variable of the registration mutation as an AlveRioRegistrationInput object.
 */
object AlveRioRegistrationMutationWriter {
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlveRioRegistrationMutation) {
        writer.name("input")
        writer.beginObject()
        writer.name("accountNumber").value(value.input.accountNumber)
        writer.name("consentGiven").value(value.input.consentGiven)
        writer.name("alveRioState").value(value.input.alveRioState.rawValue)
        writer.endObject()
    }
}
