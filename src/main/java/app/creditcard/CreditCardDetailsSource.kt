/*
 * Suspending source of card details, returned as an optional navigation target.
 */
package app.creditcard

import app.model.NavigationTarget
import uk.co.alviro.creditcard.core.MissingParameterException

interface CreditCardDetailsSource {
    @Throws(MissingParameterException::class)
    suspend fun  fetchCardDetails() : NavigationTarget?
}
