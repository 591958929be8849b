/*
 * Wraps an OpaquePaymentCard; not a data class, so equality is by reference.
 */
package app.model

import uk.co.alviro.android.dataclasses.OpaquePaymentCard

class PaymentCardHolder(val paymentCard: OpaquePaymentCard)
