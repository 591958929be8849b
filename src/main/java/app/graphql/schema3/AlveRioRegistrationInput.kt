/*
 * Bundles an account number, a consent flag and an AlveRioState into one immutable, value-compared
 * record.
 */
package app.graphql.schema3

import uk.co.alviro.creditcard.graphql.credit_coach.type.AlveRioState

data class AlveRioRegistrationInput(
    val accountNumber: String,
    val consentGiven: Boolean,
    val alveRioState: AlveRioState,
)
