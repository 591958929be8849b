/*
 * Models a payment due either as a monthly amount with an optional date, or as None with only an
 * optional due date.
 */
package uk.co.alviro.creditcard.core.repo

import org.threeten.bp.LocalDate
import uk.co.alviro.creditcard.core.base.Money

sealed class PaymentDue {
    data class Monthly(
        val amount: Money,
        val date: LocalDate?,
    ) : PaymentDue()

    data class None(
        val paymentDueDate: LocalDate?,
    ) : PaymentDue()
}
