/*
 * Invoked with Unit, this use case suspends on the card details source and returns whatever
 * navigation target it yields, which may be null.
 */
package app.domain.pay

import app.creditcard.CreditCardDetailsSource
import app.model.NavigationTarget
import kotlin.Throws
import uk.co.alviro.creditcard.core.MissingParameterException

class PayUseCase(private val repository: CreditCardDetailsSource) {

    @Throws(MissingParameterException::class)
    suspend operator fun invoke(param: Unit): NavigationTarget? = repository.fetchCardDetails()
}
