package app.model

/**
 * Class containing the data for creating a payment against an account.
 *
 * @property amount The amount being paid.
 * @property currency The currency of the payment.
 */
data class CreatePaymentPayload(
    val amount: String,
    val currency: String
)
